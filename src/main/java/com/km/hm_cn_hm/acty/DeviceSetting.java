/*
 * Shows and edits one watch's settings: volume, alert mode with call ring, language, the relisten
 * switch and the work mode. Each time the screen resumes it reloads the params for DeviceEdit.imei
 * and shows them. bindClick opens an editor for the tapped row, changes a copy of the params and
 * sends it with updateSetting. The shown params are replaced only after the server accepts the
 * change, so a failed save leaves the screen as it was, and the work mode is edited on another
 * screen that receives the params through a sticky EventBus event.
 */
package com.km.hm_cn_hm.acty;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.dialog.DialogUtils;
import com.km.hm_cn_hm.event.EventMessage;
import com.km.hm_cn_hm.javabean.C100Params;
import com.km.hm_cn_hm.retrofit.CustomObserver;
import com.km.hm_cn_hm.retrofit.RetrofitMethods;
import com.km.hm_cn_hm.retrofit.RetrofitUtils;
import com.km.hm_cn_hm.util.IntentUtils;
import com.km.hm_cn_hm.view.SwitchView;
import com.km.hm_cn_hm.view.TypeTextView;
import com.lannotia.lannotia360.utils.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 手表设置：音量、提醒方式、语言、回拨监听，进入工作模式和免打扰时段
 */
public class DeviceSetting extends BaseActivity {

    /** 免打扰时段页面（按类名打开） */
    LinearLayout childWatchSetting;
    LinearLayout other_layout;
    /** 当前工作模式的说明 */
    TypeTextView boot_frequency;
    /**
     * Shows the volume number, or an unset text when the volume is 0 or below.
     */
    TypeTextView text_volume;
    /** 当前语言 */
    TypeTextView language_setting;
    /** 当前工作模式 */
    TypeTextView text_mode_tip;
    TypeTextView text_language_tip;
    /** 当前提醒方式和来电铃声 */
    TypeTextView text_warning_tip;
    /**
     * The relisten switch; its new state stays only once the server confirms the change.
     */
    SwitchView switch_relisten;

    /** 服务器上的手表参数，读到之前为 null */
    private C100Params mParams;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_device_setting;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initDate() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 每次回到本页都重新读取（工作模式、免打扰时段可能已改）
        initAnimBase();
        // If the list is null or empty, the params shown before stay in place.
        RetrofitMethods.commonRequest(RetrofitUtils.getApiService().getC100Setting(DeviceEdit.imei),
                new CustomObserver<List<C100Params>>(this) {
                    @Override
                    public void doOnNext(List<C100Params> list) {
                        if (list != null && !list.isEmpty()) {
                            // Only the first entry of the list is used.
                            mParams = list.get(0);
                            showParams();
                        }
                    }
                });
    }

    private void showParams() {
        // For example, volume 5 shows "5", while 0 shows the unset text.
        text_volume.setText(mParams.getVol() > 0 ? String.valueOf(mParams.getVol())
                : getString(R.string.hm_set_volume_unset));
        // Combines the bell type name with on or off for the call ring; for example, bell type 2
        // with callbelltype true gives the vibrate name with the on text.
        text_warning_tip.setText(getString(R.string.hm_set_warning_value, ringName(mParams.getBelltype()),
                getString(mParams.isCallbelltype() ? R.string.hm_set_on : R.string.hm_set_off)));
        language_setting.setText(languageName(mParams.getLang()));
        switch_relisten.setOpened(mParams.isRelisten());
        // Work modes 1 and 2 have their own texts; any other value, 0 included, is shown as power
        // saving.
        switch (mParams.getWmode()) {
            case 1:
                text_mode_tip.setText(R.string.experiential_model);
                boot_frequency.setText(R.string.experience_describe);
                break;
            case 2:
                text_mode_tip.setText(R.string.trace_model);
                boot_frequency.setText(R.string.track_describe);
                break;
            default:
                text_mode_tip.setText(R.string.power_save_mode);
                boot_frequency.setText(R.string.save_power_describe);
                break;
        }
    }

    /** 提醒方式：0 关闭，1 铃声，2 震动，3 铃声加震动 */
    private String ringName(int bellType) {
        int[] names = {R.string.hm_dlg_ring_close, R.string.hm_dlg_ring_bell, R.string.hm_dlg_ring_vibrate,
                R.string.hm_dlg_ring_bell_vibrate};
        // A type outside 0 to 3, for example -1 or 4, gives an empty name instead of an index
        // error.
        return bellType >= 0 && bellType < names.length ? getString(names[bellType]) : "";
    }

    /** 语言：0 英文，1 简体中文，3 繁体中文，255 跟随系统 */
    private String languageName(int lang) {
        switch (lang) {
            case 0:
                return getString(R.string.hm_dlg_lang_english);
            case 1:
                return getString(R.string.hm_dlg_lang_simplified);
            case 3:
                return getString(R.string.hm_dlg_lang_traditional);
            case 255:
                return getString(R.string.hm_dlg_lang_auto);
            default:
                // Codes not listed, 2 for example, show as empty.
                return "";
        }
    }

    public void bindClick(View v) {
        int id = v.getId();
        // The mute period screen does not need the params, so it opens before the null check.
        if (id == R.id.mute_period) {
            startActivity(new Intent(this, MutePeriodActivity.class));
            return;
        }
        if (mParams == null) {
            // 参数还没读到：开关恢复原状，不发送
            if (id == R.id.switch_relisten) {
                switch_relisten.setOpened(!switch_relisten.isOpened());
            }
            ToastUtil.show(this, getString(R.string.hm_set_not_loaded));
            return;
        }
        if (id == R.id.switch_relisten) {
            // The value read here is the state the user asked for; the switch is put back, and
            // showParams sets it to this state only after a successful save.
            boolean on = switch_relisten.isOpened();
            // 服务器确认后再改开关
            switch_relisten.setOpened(!on);
            C100Params params = copyParams();
            params.setRelisten(on);
            save(params);
        } else if (id == R.id.rl_watch_volume) {
            DialogUtils.getInstance().showVolumeDialog(this, mParams.getVol(), new DialogUtils.DialogClickListener() {
                @Override
                public void onConfirmClick(int value) {
                    // A value of 0 or less from the dialog is ignored and nothing is sent.
                    if (value > 0) {
                        C100Params params = copyParams();
                        params.setVol(value);
                        save(params);
                    }
                }
            });
        } else if (id == R.id.rl_watch_warning) {
            DialogUtils.getInstance().showWatchWarningDialog(this, mParams.getBelltype(), mParams.isCallbelltype(),
                    new DialogUtils.WatchWarningDialogClickListener() {
                        @Override
                        public void onConfirmClick(int type, boolean isOpened) {
                            C100Params params = copyParams();
                            params.setBelltype(type);
                            params.setCallbelltype(isOpened);
                            save(params);
                        }
                    });
        } else if (id == R.id.rl_language_setting) {
            DialogUtils.getInstance().showSettingLanguageDialog(this, mParams.getLang(),
                    new DialogUtils.LanguageDialogClickListener() {
                        @Override
                        public void onConfirmClick(int languageCode) {
                            C100Params params = copyParams();
                            params.setLang(languageCode);
                            save(params);
                        }
                    });
        } else if (id == R.id.rl_work_mode) {
            // 工作模式页从粘性事件取当前参数
            EventBus.getDefault().postSticky(new EventMessage<C100Params>(copyParams()));
            IntentUtils.startActivity(this, WorkModeActivity.class);
        }
    }

    /** 在副本上修改，保存成功后才替换当前参数 */
    private C100Params copyParams() {
        Gson gson = new Gson();
        // A round trip through JSON gives a separate object, so editing it leaves mParams
        // untouched until the save succeeds; it carries only the fields Gson serializes.
        return gson.fromJson(gson.toJson(mParams), C100Params.class);
    }

    private void save(final C100Params params) {
        updateSetting(params, new ResSuccessListener() {
            @Override
            public void onResSuccess() {
                // The copy that was sent becomes the current params, so the screen shows what was
                // sent, with no reread from the server.
                mParams = params;
                showParams();
            }
        });
    }
}
