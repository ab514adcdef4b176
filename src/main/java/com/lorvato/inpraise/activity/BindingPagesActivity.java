/*
 * Lets the user bind an outside account by showing a tutorial image, uploading a screenshot, and
 * then submitting the screenshot's URL with a typed profile link. The "type" intent extra drives
 * both the tutorial lookup and the platform name that is submitted. imgUrl is the state shared
 * between the picture flow and the submit button: onActivityResult fills it from an upload
 * response, and the add button refuses to submit until it is set. Picking a picture asks for
 * permissions first, and EasyPermissions reports each grant back through onPermissionsGranted.
 * Network calls are queued from AsyncTasks, which show a loading dialog that the Retrofit
 * callbacks close.
 */
package com.lorvato.inpraise.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lorvato.inpraise.R;
import com.lorvato.inpraise.activity.model.BaseModel;
import com.lorvato.inpraise.activity.model.CodeInfoBean;
import com.lorvato.inpraise.activity.model.SelectOneCourseByTypeNameModel;
import com.lorvato.inpraise.base.BaseActivity;
import com.lorvato.inpraise.net.CreateRequestEntity;
import com.lorvato.inpraise.utils.FileUtils;
import com.lorvato.inpraise.utils.LogUtils;
import com.lorvato.inpraise.utils.RetrofitUtil;
import com.lorvato.inpraise.widget.MyImageView;
import com.lorvato.inpraise.widget.dialog.AVLoadingIndicatorDialog;
import com.lorvato.inpraise.widget.dialog.SelectPhotoDialog;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements PermissionCallbacks so that EasyPermissions can deliver grant results to this
 * activity.
 */
public class BindingPagesActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.binding_page_img_zuo)
    MyImageView bindingPageImgZuo;
    @BindView(R.id.binding_page_img_right)
    MyImageView bindingPageImgRight;
    @BindView(R.id.binding_page_edit)
    EditText bindingPageEdit;
    /**
     * Holds the server URL of the last successful upload. It stays null until then, and the add
     * button checks it before it submits.
     */
    String imgUrl;
    /**
     * Holds the intent extra "type". Both tasks call equals on it, so it must be non-null when
     * they run.
     */
    private String type;
    /**
     * Points to the temp file the camera writes into, or to the file resolved from the gallery
     * Uri. Both upload paths read it.
     */
    File imageFile = null;
    /**
     * The camera button also uses this as the permission request code; the album button uses
     * requestSelectPic, so a grant leads to what was asked for.
     */
    private int cameraCode = 1001;
    /**
     * Serves as both the gallery result code and the album permission request code.
     */
    private int requestSelectPic = 1002;
    /**
     * Both dialog buttons ask for all three permissions, so each path needs every one of them
     * granted.
     */
    private String[] params = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    /**
     * Filled by both tasks from type, and sent as the "type" field of the binding request.
     */
    String typeName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding_pages);
        ButterKnife.bind(this);
        // type is read before initView because the CourseTask started there uses it.
        type = getIntent().getStringExtra("type");
        initView();
    }

    private void initView() {
        title.setText("绑定账号");
        new CourseTask().execute();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so opening the screen queues the tutorial load
        // twice. Coming back from another screen reloads it again.
        new CourseTask().execute();
    }

    @OnClick({R.id.black, R.id.qiandao, R.id.binding_page_jiaocheng, R.id.binding_page_add, R.id.binding_page_img_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            case R.id.qiandao:
                startActivity(new Intent(context, BindingGuidelinesAtivity.class));
                break;
            case R.id.binding_page_add:
                // The checks run in order, image first and then link. With an image uploaded and
                // an empty link, the user sees the link prompt.
                if (!StringUtils.isEmpty(imgUrl)) {
                    if (!StringUtils.isEmpty(bindingPageEdit.getText().toString())) {
                        new BindingPageTask().execute();
                    } else {
                        ToastUtils.show("请填写账号主页连接");
                    }
                } else {
                    ToastUtils.show("请上传图片");
                }
                break;
            case R.id.binding_page_jiaocheng:
                //绑定教程
                startActivity(new Intent(context, BingDingPageActivity.class).putExtra("typeName", type));
                break;
            case R.id.binding_page_img_right:
                alertPhotoDialog();
                break;
        }
    }

    //图片选择弹出框
    private void alertPhotoDialog() {
        // If permissions are missing, the dialog stays open and the grant is handled by
        // onPermissionsGranted. Otherwise it opens the camera or the gallery and then dismisses
        // itself.
        new SelectPhotoDialog(this) {
            @Override
            public void photo() {
                if (!EasyPermissions.hasPermissions(context, params)) {
                    EasyPermissions.requestPermissions((Activity) context, "需要拍照权限!", cameraCode, params);
                } else {
                    showCamera();
                    dismiss();
                }
            }

            @Override
            public void album() {
                if (!EasyPermissions.hasPermissions(context, params)) {
                    EasyPermissions.requestPermissions((Activity) context, "需要读取相册权限!", requestSelectPic, params);
                } else {
                    showGallery();
                    dismiss();
                }
            }
        }.show();
    }

    //打开摄像头
    public void showCamera() {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // createTempFile adds random characters to the timestamp prefix, so two shots taken in the
        // same second still get different files.
        try {
            String path = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
            File storageDir = new File(path);
            // mkdirs returns false when the folder already exists, so its result is ignored.
            storageDir.mkdirs();
            imageFile = File.createTempFile(timeStamp, ".jpg", storageDir);
        } catch (IOException e) {
            e.printStackTrace();
            // If the file cannot be created, no camera intent is sent.
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // FileProvider turns the file into a content Uri. getUriForFile throws if no FileProvider
        // with this authority covers that folder.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.lorvato.inpraise.fileprovider", imageFile));
        // The flags give the camera app the right to write the photo through the Uri.
        intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The camera writes the photo into imageFile, so onActivityResult uploads that file rather
        // than reading the returned intent.
        startActivityForResult(intent, cameraCode);
    }

    //打开相册
    public void showGallery() {
        // GET_CONTENT with an image type lets any picker app return a content Uri in the result
        // data.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, requestSelectPic);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Handles grants from both dialog buttons, told apart by the request code.
        if (requestCode == requestSelectPic) {
            showGallery();
        } else {
            // Any request code other than requestSelectPic, including cameraCode, opens the
            // camera.
            showCamera();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A camera result carries no data to use; the photo is already in imageFile.
        if (requestCode == cameraCode && resultCode == RESULT_OK) {
            if (imageFile != null) {
                // Sends the file as a multipart part named "file". The response's data field is
                // the stored image URL.
                CreateRequestEntity.getWebService().upload(RetrofitUtil.filesToMultipartBodyParts(imageFile, "file")).enqueue(new Callback<CodeInfoBean>() {
                    @Override
                    public void onResponse(Call<CodeInfoBean> call, Response<CodeInfoBean> response) {
                        LogUtils.e(new Gson().toJson(response.body()));
                        if (response.body() != null) {
                            // Setting imgUrl here is what allows the add button to submit. The
                            // same URL is shown in the right image view.
                            imgUrl = response.body().getData();
                            bindingPageImgRight.setImageURL(response.body().getData());
                        }
                    }

                    @Override
                    public void onFailure(Call<CodeInfoBean> call, Throwable t) {
                        // On failure imgUrl keeps any earlier value, so a previous successful
                        // upload still counts.
                        ToastUtils.show(t.getMessage());
                    }
                });
            }
        } else if (requestCode == requestSelectPic && resultCode == Activity.RESULT_OK) {
            if (data.getData() != null) {
                // FileUtils.getPath turns the picked content Uri into a file path, so the file can
                // be uploaded the same way as a camera photo.
                imageFile = new File(FileUtils.getPath(this, data.getData()));
                CreateRequestEntity.getWebService().upload(RetrofitUtil.filesToMultipartBodyParts(imageFile, "file")).enqueue(new Callback<CodeInfoBean>() {
                    @Override
                    public void onResponse(Call<CodeInfoBean> call, Response<CodeInfoBean> response) {
                        LogUtils.e(new Gson().toJson(response.body()));
                        if (response.body() != null) {
                            imgUrl = response.body().getData();
                            bindingPageImgRight.setImageURL(response.body().getData());
                        }
                    }

                    @Override
                    public void onFailure(Call<CodeInfoBean> call, Throwable t) {
                        ToastUtils.show(t.getMessage());
                    }
                });
            }
        }

    }

    /**
     * doInBackground only queues the request. Retrofit delivers callbacks on the main thread,
     * which is where the dialog is dismissed; with no network it is dismissed at once.
     */
    class BindingPageTask extends AsyncTask<Void, Void, Void> {
        /**
         * The dialog is created when the task is constructed, on the thread that calls new, before
         * execute.
         */
        AVLoadingIndicatorDialog dialog = new AVLoadingIndicatorDialog(context);

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog.setCancelable(true);//可以返回
            dialog.setCanceledOnTouchOutside(false);//不能触摸取消
            dialog.setMessage("Loading");
            dialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Maps the type value to a platform name. If no branch matches, typeName keeps its
            // previous value, which is null on the first run.
            if (type.equals("爆音绑定")) {
                typeName = "爆音";
            } else if (type.equals("快手绑定")) {
                typeName = "快手";
            } else if (type.equals("火山绑定")) {
                typeName = "火山";
            } else if (type.equals("小红书绑定")) {
                typeName = "小红书";
            } else if (type.equals("今日头条绑定")) {
                typeName = "今日头条";
            }
            Map<String, String> map = new HashMap<>();
            // Both the userid field and the request's first argument come from the "authorization"
            // preference, with "" when it is unset.
            map.put("userid", userSettings.getString("authorization", ""));
            map.put("type", typeName);
            map.put("img_url", imgUrl);
            map.put("account_url", bindingPageEdit.getText().toString());
            if (checkNetwork()) {
                CreateRequestEntity.getWebService().bindingAccountByUserid(userSettings.getString("authorization", ""), map).enqueue(new Callback<BaseModel>() {
                    @Override
                    public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                        LogUtils.e(new Gson().toJson(response.body()));
                        dialog.dismiss();
                        if (response.body() != null) {
                            // Status 200 closes the screen; any other status shows the server
                            // message. A null body only closes the dialog.
                            if (response.body().getStatus() == 200) {
                                finish();
                            } else {
                                ToastUtils.show(response.body().getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseModel> call, Throwable t) {
                        ToastUtils.show(t.getMessage());
                        // The error text is shown as a toast and also passed to ConnectFailed.
                        ConnectFailed(t.getMessage());
                        dialog.dismiss();
                    }
                });
            } else {
                dialog.dismiss();
            }
            return null;
        }
    }

    /**
     * Loads the tutorial image for the current type into the left image view.
     */
    class CourseTask extends AsyncTask<Void, Void, Void> {
        AVLoadingIndicatorDialog dialog = new AVLoadingIndicatorDialog(context);

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog.setCancelable(true);//可以返回
            dialog.setCanceledOnTouchOutside(false);//不能触摸取消
            dialog.setMessage("Loading");
            dialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            if (type.equals("爆音绑定")) {
                typeName = "爆音";
            } else if (type.equals("快手绑定")) {
                typeName = "快手";
            } else if (type.equals("火山绑定")) {
                typeName = "火山";
            } else if (type.equals("小红书绑定")) {
                typeName = "小红书";
            } else if (type.equals("今日头条绑定")) {
                typeName = "今日头条";
            }
            // Only the log uses the mapped name; the lookup below sends the raw type value.
            LogUtils.e(typeName);
            if (checkNetwork()) {
                CreateRequestEntity.getWebService().selectOneCourseByTypeName(type).enqueue(new Callback<SelectOneCourseByTypeNameModel>() {
                    @Override
                    public void onResponse(Call<SelectOneCourseByTypeNameModel> call, Response<SelectOneCourseByTypeNameModel> response) {
                        LogUtils.e(new Gson().toJson(response.body()));
                        dialog.dismiss();
                        if (response.body() != null) {
                            if (response.body().getStatus() == 200) {
                                String imgs = response.body().getData().getImgs();
                                // imgs is a comma-separated list and only the first entry is
                                // shown. For example, with "a.jpg,b.jpg", i is 5 and url becomes
                                // "a.jpg".
                                int i = imgs.indexOf(",");
                                // a single image has no separator, so the whole string is used
                                String url = i >= 0 ? imgs.substring(0, i) : imgs;
                                bindingPageImgZuo.setImageURL(url);
                            } else {
                                ToastUtils.show(response.body().getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<SelectOneCourseByTypeNameModel> call, Throwable t) {
                        ToastUtils.show(t.getMessage());
                        ConnectFailed(t.getMessage());
                        dialog.dismiss();
                    }
                });
            } else {
                dialog.dismiss();
            }
            return null;
        }
    }
}
