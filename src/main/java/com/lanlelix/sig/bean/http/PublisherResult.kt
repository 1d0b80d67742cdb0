/*
 * Describes a publisher record with its publish addresses, two ControlZone lists, subscriptions
 * and display fields.
 */
package com.lanlelix.sig.bean.http

import no.nordicsemi.android.meshprovisioner.table.SigPublisher

/**
 * Unlike Project, no parameter has a default, so every field must be supplied when an instance is
 * built.
 */
data class PublisherResult(
    var configFlag: Int,
    var configId: Long,
    var controlByZones: List<SigPublisher.ControlZone>,
    var controlPublishAddress: Int,
    var controlZones: List<SigPublisher.ControlZone>,
    var corridorSetting: String,
    var date: String,
    var hide: Int,
    var id: Int,
    var image: String,
    var imageType: Int,
    var name: String,
    var nid: Int,
    var publishAddress: Int,
    var publishType: Int,
    var subscriptions: List<Subscription>
)
