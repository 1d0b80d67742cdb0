/*
 * Has no constructor parameters or state, so every instance is interchangeable.
 */
package com.lanlelix.sig.bean.event

class UpdateTearbeePocByZoneEvent
