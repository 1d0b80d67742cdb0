package com.lanlelix.sig.base

/**
 * 标记接口：不做viewBinding的初始化
 */
interface ViewBindingIgnored {
}
