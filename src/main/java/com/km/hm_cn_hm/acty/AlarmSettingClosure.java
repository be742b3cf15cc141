package com.km.hm_cn_hm.acty;

class AlarmSettingClosure implements AlarmSetting.refreshSuccess {
    final AlarmSetting owner;

    AlarmSettingClosure(AlarmSetting owner) {
        this.owner = owner;
    }

    @Override
    public void success() {
        owner.stopAnim();
    }
}
