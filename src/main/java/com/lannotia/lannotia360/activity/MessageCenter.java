package com.lannotia.lannotia360.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gyf.barlibrary.ImmersionBar;
import com.km.hm_cn_hm.acty.AMapLocation;
import com.lannotia.lannotia360.R;
import com.lannotia.lannotia360.adapter.MessageAdapter;
import com.lannotia.lannotia360.base.BaseActivity;
import com.lannotia.lannotia360.bean.MessageBean;
import com.lannotia.lannotia360.net.BaseResponseBean;
import com.lannotia.lannotia360.net.NetApiGeneratorFactory;
import com.lannotia.lannotia360.net.rx.BaseObserver;
import com.lannotia.lannotia360.net.rx.ResponseFun;
import com.lannotia.lannotia360.net.rx.RxHelper;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import edu.swu.pulltorefreshswipemenulistview.library.PullToRefreshSwipeMenuListView;
import edu.swu.pulltorefreshswipemenulistview.library.pulltorefresh.interfaces.IXListViewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Message list with pull-to-refresh, paged loading, tap-through to a map screen and multi-select
 * delete.
 */
@NBSInstrumented
public class MessageCenter extends BaseActivity implements IXListViewListener, TraceFieldInterface {

    public static final int MSGTYPE_BP = 11;
    public static final int MSGTYPE_BS = 12;
    public static final int MSGTYPE_HR = 13;
    public static final int MSGTYPE_LVGF = 10;
    public static final int MSGTYPE_SOS = 9;
    public static final int MSGTYPE_TEMP = 14;

    @BindView(R.id.iv_title_back)
    ImageView mIvTitleBack;
    @BindView(R.id.tv_titleBar_title)
    TextView mTvTitleBarTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.title_root)
    RelativeLayout mTitleRoot;
    @BindView(R.id.listview)
    PullToRefreshSwipeMenuListView mListview;
    @BindView(R.id.cb_slect_all)
    CheckBox mCbSlectAll;
    @BindView(R.id.tv_del_count)
    TextView mTvDelCount;
    private List<MessageBean> mBeans = new ArrayList<>();
    private Context mContext;
    private boolean hasMore = false;
    /**
     * Page number for the next load-more request. It is reset to 1 by refresh and advanced before
     * each load-more.
     */
    private int currentPage = 1;
    private static final int PAGE_SIZE = 10;
    private MessageAdapter mMessageAdapter;
    /**
     * This list backs the adapter. Every change to it here is followed by notifyDataSetChanged in
     * onReFreshUI.
     */
    private List<MessageBean> datalist = new ArrayList<>();


    /**
     * 设置布局
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_message_center;
    }

    /**
     * 初始化数据
     */
    @Override
    public void afterBindView(Bundle savedInstanceState) {
        ImmersionBar.with(this).init();
        mContext = this;
        initTitle();
        mMessageAdapter = new MessageAdapter(this, datalist, mCbSlectAll, mTvDelCount);
        mListview.setAdapter(mMessageAdapter);
        mMessageAdapter.showTotalCount();
        mListview.setXListViewListener(this);
        // Load-more stays off until a response reports a full page.
        mListview.setPullLoadEnable(false);
        getData(true);
        initListener();
    }


    /**
     * When refresh is true, page 1 is fetched and replaces the list. Otherwise currentPage is
     * fetched and appended.
     */
    private void getData(final boolean refresh) {
        // 请求参数
        int pageNum = refresh ? 1 : currentPage;
        // Every request passes type 0.
        int type = 0;

        NetApiGeneratorFactory.getNetApiCenter().getMessage(type, pageNum, PAGE_SIZE)
                .map(new ResponseFun<>())
                .compose(RxHelper.switchMainThread())
                .subscribe(new BaseObserver<BaseResponseBean<List<MessageBean>>>(mContext, true, true) {

                    /**
                     * 具体返回数据的执行
                     *
                     * @param value 返回的参数  这里是实体类
                     */
                    @Override
                    protected void onSuccess(BaseResponseBean<List<MessageBean>> value) {
                        // A null response leaves both the list and hasMore unchanged.
                        if (value != null) {
                            if (refresh) {
                                datalist.clear();
                            }
                            datalist.addAll(value.data);

                            // A count of at least PAGE_SIZE is taken to mean another page may
                            // follow. For example, 10 enables load-more and 9 disables it.
                            if (value.getRecordsCount() >= PAGE_SIZE) {// false为没有下一页了
                                hasMore = true;
                            } else {
                                hasMore = false;
                            }
                        }
                    }

                    /**
                     * 执行完操作之后执行的操作
                     */
                    @Override
                    protected void onReFreshUI() {
                        // This stops whichever indicator the request started, then applies
                        // hasMore.
                        if (refresh) {
                            mListview.stopRefresh();
                        } else {
                            mListview.stopLoadMore();
                        }
                        mListview.setPullLoadEnable(hasMore);
                        mMessageAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * 监听事件
     */
    private void initListener() {
        mTvDelCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                showDelDialog();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                NBSEventTraceEngine.onItemClickEnter(view, i, this);
                if (datalist.size() > 0 && datalist != null) {
                    // List positions include header rows. With one header, position 1 maps to
                    // datalist index 0.
                    String value = datalist.get(i - mListview.getHeaderViewsCount()).getStrValue();
                    goTo(value);
                }
                NBSEventTraceEngine.onItemClickExit();
            }
        });
    }

    private void goTo(String value) {
        // Anything shorter than 3 characters, such as "{}", is refused before JSON parsing.
        if (value == null || value.equals("") || value.length() < 3) {
            Toast.makeText(mContext, "数据有误暂无法跳转", Toast.LENGTH_SHORT).show();
        } else {

            JSONObject jsonObject = JSON.parseObject(value);
            String type = (String) jsonObject.get("type");
            Intent intent = new Intent();
            // Only SOS and LVGF open the map screen. SOS passes lat and lon as doubles, while LVGF
            // passes them as strings, so the receiver must read them by type.
            if (type.equals("SOS")) {
                intent.putExtra("isService", "SOS");
                intent.putExtra("lat", jsonObject.getDouble("lat"));
                intent.putExtra("lon", jsonObject.getDouble("lon"));
                intent.putExtra("imei", jsonObject.getString("imei"));
                intent.putExtra("address", jsonObject.getString("address"));
                intent.putExtra("text", "救援");
                intent.setClass(mContext, AMapLocation.class);
            } else if (type.equals("LVGF")) {
                intent.putExtra("isService", "LVGF");
                intent.putExtra("imei", jsonObject.getString("imei"));
                intent.putExtra("lat", jsonObject.getString("lat"));
                intent.putExtra("lon", jsonObject.getString("lon"));
                intent.setClass(mContext, AMapLocation.class);
            }
            // Any other type leaves the intent without a component, so nothing is started.
            if (intent.getComponent() != null) {
                startActivity(intent);
            }
        }
    }

    private void delMessage(String ID) {

    }

    //标题的初始化
    private void initTitle() {
        mTvTitleBarTitle.setText("消息中心");
        mTvRight.setVisibility(View.GONE);
        mIvTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                finish();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }


    @Override
    public void onRefresh() {
        currentPage = 1;
        // The select-all box is handed to the adapter again before the list is reloaded.
        mMessageAdapter.setCheckBox(mCbSlectAll);
        getData(true);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request, and its results are appended.
        currentPage++;
        getData(false);
    }

    //检查是否有选中的消息
    private boolean checkInfo(List<MessageBean> dataList) {

        if (null != dataList && dataList.size() > 0) {
            for (MessageBean cart : dataList) {
                if (cart.isSelect()) {
                    return true;
                }
            }
        }
        return false;
    }

    private void showDelDialog() {

        AlertDialog dialog = new AlertDialog.Builder(mContext).setTitle("提示").setMessage("是否删除选中消息").setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only confirming runs the delete. Cancel just closes the dialog.
                clearShopcartChecked();
            }
        }).create();
        dialog.show();

    }

    /*
    清除选中项
     */
    private void clearShopcartChecked() {
        // IDs of the selected rows are joined with commas. For example, IDs 3 and 7 give "3,7".
        String idStr = "";
        List<MessageBean> dataList = mMessageAdapter.getDataList();
        if (dataList.size() > 0 && dataList != null) {
            // No request is sent unless at least one message is selected.
            if (check(dataList)) {
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i).isSelect()) {
                        if (idStr.length() == 0) {
                            idStr = idStr+dataList.get(i).getID();
                        } else {
                            idStr+=","+dataList.get(i).getID();
                        }
                    }
                }

                NetApiGeneratorFactory.getNetApiCenter().delMessage(idStr)
                        .map(new ResponseFun<>())
                        .compose(RxHelper.switchMainThread())
                        .subscribe(new BaseObserver<BaseResponseBean>(mContext, true, true) {
                            /**
                             * 具体返回数据的执行
                             * @param value   返回的参数  这里是实体类
                             */
                            @Override
                            protected void onSuccess(BaseResponseBean value) {

                            }

                            /**
                             * 执行完操作之后执行的操作
                             */
                            @Override
                            protected void onReFreshUI() {
                                // Selected rows are removed locally here, because onSuccess does
                                // nothing. The select-all box and the count are then reset to
                                // match.
                                mMessageAdapter.delcar();
                                mCbSlectAll.setChecked(false);
                                mMessageAdapter.showTotalCount();
                            }
                        });
            } else {
                Toast.makeText(mContext, "请至少选择一条信息", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(mContext, "消息列表没有消息", Toast.LENGTH_SHORT).show();
        }
    }

    private void clearShopcartAll() {
        mMessageAdapter.delcar();
        mCbSlectAll.setChecked(false);

        mMessageAdapter.showTotalCount();

    }

    //检查是否有选中的消息
    private boolean check(List<MessageBean> list) {
        // Stops at the first selected item. An empty list gives false.
        boolean flag = false;
        for (MessageBean bean : list) {
            if (bean.isSelect()) {
                flag = true;
                break;
            }
        }
        return flag;
    }


    /**
     * 系统方法-----------------------------------------------------
     */
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // Each lifecycle hook reports to the tracing agent before calling the superclass.
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
