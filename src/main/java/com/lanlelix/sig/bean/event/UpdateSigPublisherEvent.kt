/*
 * Carries no fields, so its type alone is the information it holds.
 */
package com.lanlelix.sig.bean.event

class UpdateSigPublisherEvent
