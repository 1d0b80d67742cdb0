package com.lanlelix.sig.dfu

import com.google.gson.reflect.TypeToken
import com.lanlelix.sig.bean.LocalFileCacheBean
import com.lanlelix.sig.bean.http.ncs.NCSMngProductConfigBean

/**
 * Captures the full generic type LocalFileCacheBean<MutableList<NCSMngProductConfigBean>>, so Gson
 * can deserialize it despite erasure.
 */
class NCSMngProductConfigType : TypeToken<LocalFileCacheBean<MutableList<NCSMngProductConfigBean>>>()
