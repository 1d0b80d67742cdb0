/*
 * Has no fields or constructor parameters, so it serves only as a type.
 */
package com.lanlelix.sig.bean.event

class UploadHttpFromDb4TimerEvent
