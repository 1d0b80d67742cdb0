package com.lanlelix.sig.bean

/**
 * Each type value equals its entry's ordinal, so reordering entries breaks that match.
 */
enum class HYSwitchButtonType(val type: Int) {
    //四键开关
    FourButton(0x0),

    //两键开关2B
    TwoButtonB(0x1),

    //两键开关2A
    TwoButtonA(0x2),

    //三键开关
    LinPuThreeButton(0x3),

    //两键开关
    LinPuTwoButton(0x4),

    //单键开关
    LinPuOneButton(0x5)
}
