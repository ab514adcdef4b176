/*
 * Shows the user's profile summary and serves as a menu of links to other screens. The Login flag
 * in userSettings decides whether the profile block or the login prompt is visible. When the user
 * is logged in, RbMineTask fetches the user by the stored authorization value, writes the returned
 * record into the "setting" preferences and fills the bound views. onCreateAnimation or onResume
 * sets the isGetData flag and onPause clears it, so between two pauses at most one fetch starts
 * from those two paths. Views are bound in onCreateView and released in onDestroyView, and every
 * menu tap arrives through onViewClicked.
 */
package com.lorvato.inpraise.activity.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lorvato.inpraise.R;
import com.lorvato.inpraise.activity.AboutUsActivity;
import com.lorvato.inpraise.activity.BillFlowActivity;
import com.lorvato.inpraise.activity.BingdingAccountActivity;
import com.lorvato.inpraise.activity.BusinessDockingActivity;
import com.lorvato.inpraise.activity.CashWithdrawalActivity;
import com.lorvato.inpraise.activity.CreditValueActivity;
import com.lorvato.inpraise.activity.InviteFriendsActivity;
import com.lorvato.inpraise.activity.MemberCenterActivity;
import com.lorvato.inpraise.activity.MyMissionActivity;
import com.lorvato.inpraise.activity.PersonalDataActivity;
import com.lorvato.inpraise.activity.PublicatManagActivity;
import com.lorvato.inpraise.activity.RechargeActivity;
import com.lorvato.inpraise.activity.login.LoginActivity;
import com.lorvato.inpraise.activity.model.LoginModel;
import com.lorvato.inpraise.base.BaseFragment;
import com.lorvato.inpraise.net.CreateRequestEntity;
import com.lorvato.inpraise.utils.GlideUtil;
import com.lorvato.inpraise.utils.LogUtils;
import com.lorvato.inpraise.utils.ScreenUtils;
import com.lorvato.inpraise.widget.CircleImageView;
import com.lorvato.inpraise.widget.dialog.currency.BaseDialog;
import com.lorvato.inpraise.widget.dialog.currency.BaseViewConvertListener;
import com.lorvato.inpraise.widget.dialog.currency.CustomDialog;
import com.lorvato.inpraise.widget.dialog.currency.ViewHolder;

import java.util.Objects;

import org.apache.commons.lang.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RbMineFragment extends BaseFragment {
    /**
     * Login prompt row, visible only while the Login flag is false; tapping it opens
     * LoginActivity.
     */
    @BindView(R.id.mine_login)
    RelativeLayout mineLogin;
    /**
     * Profile block, shown in place of mineLogin when logged in; tapping it opens
     * PersonalDataActivity.
     */
    @BindView(R.id.personal_data)
    LinearLayout personalData;
    @BindView(R.id.mine_img)
    CircleImageView mineImg;
    @BindView(R.id.mine_nick_name)
    TextView mineNickName;
    @BindView(R.id.mine_huangguan)
    ImageView mineHuangguan;
    @BindView(R.id.mine_xinyufen)
    TextView mineXinyufen;
    @BindView(R.id.mine_jine)
    TextView mineJine;
    @BindView(R.id.seek_bar)
    SeekBar seekBar;
    Unbinder unbinder;
    @BindView(R.id.mine_id)
    TextView mine_id;
    /**
     * True once a load has been decided for the current visible period; onPause resets it so the
     * next onResume or entering animation triggers a reload.
     */
    private boolean isGetData = false;
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Hooks the load onto the entering transition as well as onResume; only entering calls made
     * while the flag is clear do anything, and the result of super is returned unchanged.
     */
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (enter) {
            if (!isGetData) {
                isGetData = true;
                // The profile block is shown before the fetch is queued, so it keeps its earlier
                // content until the response fills it.
                if (userSettings.getBoolean("Login", false)) {
                    personalData.setVisibility(View.VISIBLE);
                    mineLogin.setVisibility(View.GONE);
                    new RbMineTask().execute();
                } else {
                    personalData.setVisibility(View.GONE);
                    mineLogin.setVisibility(View.VISIBLE);
                }
            }
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }
    /**
     * Clearing the flag here is what makes a return to this screen refresh the profile.
     */
    @Override
    public void onPause() {
        super.onPause();
        isGetData=false;
    }
    @Override
    public void onResume() {
        // Makes the same decision as onCreateAnimation; the flag is set afterwards, so a later
        // entering animation in this period does nothing.
        if (isGetData == false) {
            if (userSettings.getBoolean("Login", false)) {
                personalData.setVisibility(View.VISIBLE);
                mineLogin.setVisibility(View.GONE);
                new RbMineTask().execute();
            } else {
                personalData.setVisibility(View.GONE);
                mineLogin.setVisibility(View.VISIBLE);
            }
            isGetData=true;
        }
        super.onResume();
    }

    /**
     * Used only to start the request; doInBackground returns as soon as the call is enqueued, and
     * the results are handled in the Retrofit callback rather than in onPostExecute.
     */
    @SuppressLint("StaticFieldLeak")
    class RbMineTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }
        @Override
        protected Void doInBackground(Void... voids) {
            // When checkNetwork returns false, nothing is requested and the views keep their
            // current content.
            if (checkNetwork()) {
                // The authorization value stored by earlier responses is the request argument, and
                // a success overwrites it with the returned id.
                CreateRequestEntity.getWebService().selectUsersByUserid(
                        userSettings.getString("authorization", ""))
                        .enqueue(new Callback<LoginModel>() {
                            @SuppressLint({"SetTextI18n", "ApplySharedPref"})
                            @Override
                            public void onResponse(@NonNull Call<LoginModel> call, @NonNull Response<LoginModel> response) {
                                LogUtils.e(new Gson().toJson(response.body()));
                                // A null body, as Retrofit gives for a non-2xx HTTP response, is
                                // ignored without any message.
                                if (response.body() != null) {
                                    // Only a status of 200 in the body counts as success; any
                                    // other status shows the body's msg as a toast and leaves
                                    // views and preferences unchanged.
                                    if (response.body().getStatus() == 200) {
                                        // Every field is written to the "setting" preferences
                                        // first, with commit so the write finishes before the
                                        // views are touched; the two credibility bounds are stored
                                        // as strings, while credibility itself is stored as an
                                        // int.
                                        SharedPreferences.Editor editor = context.
                                                getSharedPreferences("setting", Context.MODE_PRIVATE).edit();
                                        editor.putString("userphone", response.body().getData().getUserphone());
                                        editor.putString("authorization", response.body().getData().getId());
                                        editor.putString("AddCredibility", response.body().getData().getAddCredibility() + "");
                                        editor.putString("MinCredibility", response.body().getData().getMinCredibility() + "");
                                        editor.putInt("credibility", response.body().getData().getCredibility());
                                        editor.putString("gradeEndtime", response.body().getData().getGradeEndtime());
                                        editor.putString("userphone", response.body().getData().getUserphone());
                                        editor.putString("code", response.body().getData().getCode());
                                        // An empty head image leaves the previously stored HeadImg
                                        // in place instead of erasing it.
                                        if (StringUtils.isNotEmpty(response.body().getData().getHeadImg()))
                                            editor.putString("HeadImg", response.body().getData().getHeadImg());
                                        // Login is set to true again here, so a successful refresh
                                        // keeps the user marked as signed in.
                                        editor.putBoolean("Login", true);
                                        editor.commit();
                                        // The bound views become null once onDestroyView unbinds,
                                        // so a response arriving after that stops here, once the
                                        // record is stored.
                                        if (mineImg == null) {
                                            return;
                                        }
                                        // The head image from the response is loaded whether or
                                        // not it is empty, unlike the HeadImg preference write
                                        // above.
                                        GlideUtil.loadRoundImage(context, 15,
                                                response.body().getData().getHeadImg(), mineImg);
                                        // A code of "A1" shows as "ID:A1"; when there is no code
                                        // the text is cleared.
                                        if (StringUtils.isNotEmpty(response.body().getData().getCode())){
                                            mine_id.setText("ID:"+response.body().getData().getCode());
                                        }else {
                                            mine_id.setText("");
                                        }
                                        // Any non-zero usergrade shows mineHuangguan; zero hides
                                        // it.
                                        if (response.body().getData().getUsergrade() != 0) {
                                            mineHuangguan.setVisibility(View.VISIBLE);
                                        } else {
                                            mineHuangguan.setVisibility(View.GONE);
                                        }
                                        // An empty nickname falls back to a fixed placeholder
                                        // string.
                                        if (StringUtils.isNotEmpty(response.body().getData().getNickname())) {
                                            mineNickName.setText(response.body().getData().getNickname());
                                        } else {
                                            mineNickName.setText("昵称");
                                        }
                                       // Formats the balance to two decimals in the default
                                       // locale, so 12.5 becomes 12.50 where the dot is the
                                       // decimal mark.
                                       String jinbi = String.format("%.2f",
                                                response.body().getData().getUmoney());
                                        mineJine.setText(jinbi);
                                        mineXinyufen.setText("信誉度："+response.body().getData().getCredibility());
                                        // The seek bar is for display only: click, enable and
                                        // focus are all turned off so the user cannot move it.
                                        seekBar.setClickable(false);
                                        seekBar.setEnabled(false);
                                        seekBar.setFocusable(false);
                                        //设置最大值为500
                                        seekBar.setMax(500);
                                        // With a max of 500, a credibility of 250 puts the thumb
                                        // halfway; values above 500 or below 0 are clamped by the
                                        // SeekBar.
                                        seekBar.setProgress(response.body().getData().getCredibility());
                                    } else {
                                        ToastUtils.show(response.body().getMsg());
                                    }
                                }
                            }

                            // A transport failure shows the throwable's message as a toast, then
                            // passes the same message to ConnectFailed.
                            @Override
                            public void onFailure(@NonNull Call<LoginModel> call, @NonNull Throwable t) {
                                ToastUtils.show(t.getMessage());
                                ConnectFailed(t.getMessage());
                            }
                        });
            }
            return null;
        }
    }

    /**
     * unbind nulls the bound fields, and the mineImg check in the response callback relies on
     * that.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * One handler serves all fifteen listed ids. Each case opens the matching screen, except
     * jubao, which shows a dialog, and tuichu, which clears saved state first; only wode_renwu
     * checks the Login flag.
     */
    @SuppressLint("ApplySharedPref")
    @OnClick({R.id.mine_login, R.id.binding_account, R.id.chongzhi, R.id.shangwuduijie,
            R.id.xinyuzhi, R.id.yaoqinghaoyou, R.id.zhangdanliushui, R.id.guanyu, R.id.tixian, R.id.personal_data,
            R.id.wode_renwu, R.id.tuichu,R.id.huiyuantequan,R.id.jubao,R.id.fabuguanli})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mine_login:
                startActivity(new Intent(context, LoginActivity.class));
                break;
            case R.id.binding_account:
                startActivity(new Intent(context, BingdingAccountActivity.class));
                break;
            case R.id.chongzhi:
                startActivity(new Intent(context, RechargeActivity.class));
                break;
            case R.id.tixian:
                startActivity(new Intent(context, CashWithdrawalActivity.class));
                break;
            case R.id.shangwuduijie:
                startActivity(new Intent(context, BusinessDockingActivity.class));
                break;
            case R.id.fabuguanli:
                //发布管理
                startActivity(new Intent(context, PublicatManagActivity.class));
                break;
            case R.id.tuichu:
           // Clears every key in the "setting" preferences, including the Login and authorization
           // values written by RbMineTask, synchronously before LoginActivity opens.
           context.getSharedPreferences("setting", Context.MODE_PRIVATE).edit().clear().commit();
                startActivity(new Intent(context, LoginActivity.class));
                break;
            case R.id.xinyuzhi:
                startActivity(new Intent(context, CreditValueActivity.class));
                break;
            case R.id.zhangdanliushui:
                startActivity(new Intent(context, BillFlowActivity.class));
                break;
            case R.id.yaoqinghaoyou:
                startActivity(new Intent(context, InviteFriendsActivity.class));
                break;
            case R.id.guanyu:
                startActivity(new Intent(context, AboutUsActivity.class));
                break;
            //举报维权
            case R.id.jubao:
                // Shows the reporting_protecting_rights layout in a centred dialog one quarter of
                // the screen width wide, so a width of 1080 gives 270; its jubaoweiqquan view only
                // dismisses it.
                CustomDialog.init().setLayoutId(R.layout.reporting_protecting_rights)
                        .setConvertListener(new BaseViewConvertListener() {
                            @Override
                            protected void convertView(ViewHolder holder, BaseDialog dialog) {
                                holder.setOnClickListener(R.id.jubaoweiqquan, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                            }
                        })
                        .setWidth(ScreenUtils.screenWidth(getActivity()) / 4)
                        .setShowCenter(true)
                        .setOutCancel(false)
                        .show(Objects.requireNonNull(getActivity()).getSupportFragmentManager());
                break;
            case R.id.personal_data:
                startActivity(new Intent(context, PersonalDataActivity.class));
                break;
            case R.id.wode_renwu:
                // Only this entry checks the Login flag; without it, a toast appears and
                // LoginActivity opens instead.
                if (userSettings.getBoolean("Login", false)) {
                    startActivity(new Intent(context, MyMissionActivity.class));
                } else {

                    ToastUtils.show("请登录");
                   startActivity(new Intent(context,LoginActivity.class));
                }
                break;
            case R.id.huiyuantequan:
                startActivity(new Intent(context, MemberCenterActivity.class));
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_rb_mine;
    }
}
