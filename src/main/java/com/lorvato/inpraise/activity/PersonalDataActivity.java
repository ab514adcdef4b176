/*
 * Shows the user's profile (avatar, nickname, phone) and lets the user replace the avatar from the
 * camera or the gallery. When the screen comes back after a pause, RbMineTask asks the web service
 * for the user by the stored authorization value and fills the three views. Tapping per_right
 * opens SelectPhotoDialog. Each option checks the permissions in params and then either starts its
 * intent or requests them under its own code, so onPermissionsGranted can pick up the chosen
 * action. onActivityResult uploads the resulting file, shows the returned URL in perImg, then
 * sends that URL to updateHeadImg.
 */
package com.lorvato.inpraise.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lorvato.inpraise.R;
import com.lorvato.inpraise.activity.model.BaseModel;
import com.lorvato.inpraise.activity.model.CodeInfoBean;
import com.lorvato.inpraise.activity.model.LoginModel;
import com.lorvato.inpraise.base.BaseActivity;
import com.lorvato.inpraise.net.CreateRequestEntity;
import com.lorvato.inpraise.utils.FileUtils;
import com.lorvato.inpraise.utils.GlideUtil;
import com.lorvato.inpraise.utils.LogUtils;
import com.lorvato.inpraise.utils.RetrofitUtil;
import com.lorvato.inpraise.widget.CircleImageView;
import com.lorvato.inpraise.widget.dialog.SelectPhotoDialog;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PersonalDataActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.title)
    TextView   title;
    @BindView(R.id.qiandao)
    ImageView  qiandao;
    @BindView(R.id.per_img)
    CircleImageView perImg;
    @BindView(R.id.nick_name)
    TextView nickName;
    @BindView(R.id.phone_number)
    TextView phoneNumber;
    /**
     * The file to upload once a result arrives. showCamera sets it to an empty temp file for the
     * camera app to write into, and the gallery branch of onActivityResult replaces it with the
     * picked file. It must still hold the camera file when onActivityResult runs for cameraCode.
     */
    File imageFile = null;
    /**
     * Request code shared by the camera capture and the camera permission request. It must differ
     * from requestSelectPic so onActivityResult can tell the two results apart.
     */
    private int cameraCode = 1001;
    /**
     * Request code shared by the gallery intent and the permission request from the album option.
     * onPermissionsGranted sends every code other than this one to the camera.
     */
    private int requestSelectPic = 1002;
    /**
     * Both dialog options ask for all three permissions together. The camera option therefore also
     * needs storage access, and the album option also needs the camera, before either one
     * proceeds.
     */
    private String[] params = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission
            .READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    /**
     * Guards the profile reload. onResume sets it when it starts RbMineTask, and onPause clears
     * it. So every return to the foreground (for example back from ModifyNicknamesActivity)
     * fetches once, and a resume with no pause before it does not refetch.
     */
    private boolean isGetData= false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_data);
        // Binding must come before initView, which uses the bound title and qiandao views.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag makes the next onResume reload the profile, so nickname or phone edits
        // made in the other screens appear on return.
        isGetData= false;
    }

    @Override
    public void onResume() {
        if(!isGetData){
            new RbMineTask().execute();
            isGetData = true;
        }
        super.onResume();
    }

    private void initView() {
        title.setText("个人资料");
        qiandao.setVisibility(View.GONE);

    }

    /**
     * One handler for the four clickable rows. black closes the screen and per_right opens the
     * photo chooser. The last two open the nickname and phone editors, whose changes are shown by
     * the reload in onResume.
     */
    @OnClick({R.id.black, R.id.per_right, R.id.per_nick, R.id.per_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            case R.id.per_right:
                alertPhotoDialog();
                break;
            case R.id.per_nick:
                startActivity(new Intent(context, ModifyNicknamesActivity.class));
                break;
            case R.id.per_phone:
                startActivity(new Intent(context, MobilePhoneActivity.class));
                break;
        }
    }
    private void alertPhotoDialog() {
        // When permissions are missing, the request carries the code of the chosen option and the
        // dialog stays open, and onPermissionsGranted starts the action later. When they are
        // already held, the intent starts at once and the dialog is dismissed.
        SelectPhotoDialog dialog = new SelectPhotoDialog(PersonalDataActivity.this) {
            @Override
            public void photo() {
                if (!EasyPermissions.hasPermissions(context, params)) {
                    EasyPermissions.requestPermissions((Activity) context, "需要拍照权限!",
                            cameraCode,
                            params);
                } else {
                    showCamera();
                    dismiss();
                }
            }

            @Override
            public void album() {
                if (!EasyPermissions.hasPermissions(context, params)) {
                    EasyPermissions.requestPermissions((Activity) context, "需要读取相册权限!",
                            requestSelectPic,
                            params);
                } else {
                    showGallery();
                    dismiss();
                }
            }
        };
        dialog.show();
    }
    /**
     * Creates an empty .jpg under the app's external Pictures directory and hands it to a camera
     * app as the output target. The result comes back to onActivityResult under cameraCode. The
     * name prefix is the current time in yyyyMMdd_HHmmss form, and createTempFile adds a random
     * part before .jpg, so two shots in the same second still get different files.
     */
    public void showCamera() {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        try {
            String storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
            File dir = new File(storageDir);
            // The result of mkdirs is ignored; if the directory still does not exist,
            // createTempFile throws IOException and the catch below handles it.
            dir.mkdirs();
            imageFile = File.createTempFile(timeStamp, ".jpg", dir);
        } catch (IOException e) { // Error occurred while creating the File
            e.printStackTrace();
            // No intent is started on failure, and imageFile keeps whatever it held before.
            return;
        }
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // FLAG_GRANT_READ_URI_PERMISSION 读写权限
        Uri uri = FileProvider.getUriForFile(this, "com.lorvato.inpraise.fileprovider", imageFile);
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        takePictureIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION |
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(takePictureIntent, cameraCode);
    }

    /**
     * 打开图库
     */
    public void showGallery() {
        // 打开相册
        Intent getAlbum = new Intent(Intent.ACTION_GET_CONTENT);
        // 设置选择类型为图片类型
        getAlbum.setType("image/*");
        // 打开相册
        startActivityForResult(getAlbum, requestSelectPic);
    }

    /**
     * The camera option requests permissions with cameraCode, the album option with
     * requestSelectPic. Once they are granted, this opens the one that asked.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (requestCode == requestSelectPic) {
            showGallery();
        } else {
            showCamera();
        }
    }

    /**
     * Both branches run the same chain. They upload the file as the multipart part named file and
     * show the returned URL in perImg with radius 10. They then post that URL as head_img to
     * updateHeadImg and toast the reply. A result other than RESULT_OK does nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The photo is read from imageFile, the file made in showCamera; data is not used here
        // because the camera app was given EXTRA_OUTPUT.
        if (requestCode == cameraCode && resultCode == Activity.RESULT_OK) {
            if (imageFile != null) {
                CreateRequestEntity.getWebService().upload(RetrofitUtil.filesToMultipartBodyParts(imageFile,"file")).enqueue(new Callback<CodeInfoBean>() {
                    @Override
                    public void onResponse(Call<CodeInfoBean> call, Response<CodeInfoBean> response) {
                        LogUtils.e(new Gson().toJson(response.body()));
                        // Retrofit gives a null body for a non-2xx response, and this stops the
                        // chain before the avatar update is sent.
                        if (response.body() == null) {
                            ToastUtils.show("服务器出错了");
                            return;
                        }
                        // The new avatar is shown as soon as the upload returns, before
                        // updateHeadImg answers, so it changes even if that second call fails.
                        GlideUtil.loadRoundImage(context,10,response.body().getData(),perImg);
                        Map<String, String> stringStringMap = new HashMap<>();
                        // Both the userid entry and the first argument of updateHeadImg use the
                        // same stored authorization value.
                        stringStringMap.put("userid", userSettings.getString("authorization", ""));
                        stringStringMap.put("head_img", response.body().getData());
                        CreateRequestEntity.getWebService().updateHeadImg(userSettings.getString("authorization", ""), stringStringMap).enqueue(new Callback<BaseModel>() {
                            @Override
                            public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                                LogUtils.e(new Gson().toJson(response.body()));
                                if (response.body() != null) {
                                    // For either status the server's msg is shown; only a null
                                    // body gets the fixed text.
                                    if (response.body().getStatus() == 200) {
                                        ToastUtils.show(response.body().getMsg());
                                    } else {
                                        ToastUtils.show(response.body().getMsg());
                                    }
                                } else {
                                    ToastUtils.show("服务器出错了");
                                }
                            }

                            @Override
                            public void onFailure(Call<BaseModel> call, Throwable t) {
                                ToastUtils.show(t.getMessage());
                                // The failure message is shown as a toast and also passed to
                                // ConnectFailed.
                                ConnectFailed(t.getMessage());
                            }
                        });
                    }

                    @Override
                    public void onFailure(Call<CodeInfoBean> call, Throwable t) {
                        // A failed upload only shows a toast; updateHeadImg is not called.
                        ToastUtils.show(t.getMessage());
                    }
                });
            }
        } else if (requestCode == requestSelectPic && resultCode == Activity.RESULT_OK && data.getData() != null) {
            imageFile = new File(FileUtils.getPath(this, data.getData()));
            CreateRequestEntity.getWebService().upload(RetrofitUtil.filesToMultipartBodyParts(imageFile,"file")).enqueue(new Callback<CodeInfoBean>() {
                @Override
                public void onResponse(Call<CodeInfoBean> call, Response<CodeInfoBean> response) {
                    LogUtils.e(new Gson().toJson(response.body()));
                    if (response.body() == null) {
                        ToastUtils.show("服务器出错了");
                        return;
                    }
                    GlideUtil.loadRoundImage(context,10,response.body().getData(),perImg);

                    Map<String, String> stringStringMap = new HashMap<>();
                    stringStringMap.put("userid", userSettings.getString("authorization", ""));
                    stringStringMap.put("head_img", response.body().getData());
                    CreateRequestEntity.getWebService().updateHeadImg(userSettings.getString("authorization", ""), stringStringMap).enqueue(new Callback<BaseModel>() {
                        @Override
                        public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                            LogUtils.e(new Gson().toJson(response.body()));
                            if (response.body() != null) {
                                if (response.body().getStatus() == 200) {
                                    ToastUtils.show(response.body().getMsg());
                                } else {
                                    ToastUtils.show(response.body().getMsg());
                                }
                            } else {
                                ToastUtils.show("服务器出错了");
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseModel> call, Throwable t) {
                            ToastUtils.show(t.getMessage());
                            ConnectFailed(t.getMessage());
                        }
                    });
                }

                @Override
                public void onFailure(Call<CodeInfoBean> call, Throwable t) {
                    ToastUtils.show(t.getMessage());
                }
            });
        }
    }
    /**
     * doInBackground runs off the main thread but only enqueues the call. The callbacks that touch
     * perImg and the text views are delivered by Retrofit's callback executor, which on Android is
     * the main thread.
     */
    class RbMineTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute(){
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // With no network nothing is requested, and the views keep their current content.
            if (checkNetwork()) {

                CreateRequestEntity.getWebService().selectUsersByUserid(userSettings.getString("authorization", "")).enqueue(new Callback<LoginModel>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                        LogUtils.e(new Gson().toJson(response.body()));
                        if (response.body() != null) {
                            // Only status 200 fills the avatar (radius 15), phone and nickname.
                            // Other statuses show the server's msg, and a null body is ignored
                            // without a message.
                            if (response.body().getStatus() == 200) {
                                GlideUtil.loadRoundImage(context,15,response.body().getData().getHeadImg(),perImg);
                                phoneNumber.setText(response.body().getData().getUserphone());
                                nickName.setText(response.body().getData().getNickname());
                            } else {
                                ToastUtils.show(response.body().getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginModel> call, Throwable t) {
                        ToastUtils.show(t.getMessage());
                        ConnectFailed(t.getMessage());
                    }
                });

            }
            // The result is handled in the callbacks above, so no value is passed on to
            // onPostExecute.
            return null;
        }
    }
}
