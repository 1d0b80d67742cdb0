/*
 * Wraps a nullable CentreScreenPagesBean, so receivers must handle a null result.
 */
package com.lanlelix.sig.bean.event

import com.lanlelix.sig.bean.http.CentreScreenPagesBean

class UploadCentreScreenPage(val result : CentreScreenPagesBean?)
