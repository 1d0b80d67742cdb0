package com.lanlelix.sig.gateway.model.cmd.answer;

import com.lanlelix.sig.gateway.model.cmd.BaseCmd;

/**
 * Answer for the panel's scene keys: ddt, the six scene (group) addresses and the ctrl byte, in
 * the order SendMessageUtil.setBpSceneSetting takes them.
 */
public class SetBpSceneSettingAnswerCmd extends BaseCmd {
    private int elementAddress;
    private int ddt;
    private int scene1;
    private int scene2;
    private int scene3;
    private int scene4;
    private int scene5;
    private int scene6;
    private int ctrl;

    public SetBpSceneSettingAnswerCmd(int elementAddress, int ddt, int scene1, int scene2, int scene3,
                                      int scene4, int scene5, int scene6, int ctrl) {
        this.elementAddress = elementAddress;
        this.ddt = ddt;
        this.scene1 = scene1;
        this.scene2 = scene2;
        this.scene3 = scene3;
        this.scene4 = scene4;
        this.scene5 = scene5;
        this.scene6 = scene6;
        this.ctrl = ctrl;
    }

    public int getElementAddress() {
        return elementAddress;
    }

    public int getDdt() {
        return ddt;
    }

    public int getScene1() {
        return scene1;
    }

    public int getScene2() {
        return scene2;
    }

    public int getScene3() {
        return scene3;
    }

    public int getScene4() {
        return scene4;
    }

    public int getScene5() {
        return scene5;
    }

    public int getScene6() {
        return scene6;
    }

    public int getCtrl() {
        return ctrl;
    }

    /**
     * Shares 0x00F1 with the other panel answers; secondCmdType 0x04 marks the scene setting.
     */
    @Override
    public int getCmdType() {
        return 0x00F1;
    }
}
