/*
 * Lets the user attach one screenshot to each example row of a task, then submit the screenshots.
 * onCreate reads the intent extras and starts LoadExamplesTask. Its response builds one
 * TuPianModel row per comma-separated entry of the course string and installs the adapter. Tapping
 * a row stores its position in clickIndex and opens the photo dialog. The camera or gallery result
 * is uploaded, and the returned reference is shown in that row and kept in uploadedImages under
 * the same position. The submit button joins those references and sends them through taskSubmit
 * when status is "0", and through taskSubmitToo otherwise.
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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lorvato.inpraise.Inter.OnItemClickListener;
import com.lorvato.inpraise.R;
import com.lorvato.inpraise.activity.adapter.SubmissionAdapter;
import com.lorvato.inpraise.activity.model.BaseModel;
import com.lorvato.inpraise.activity.model.CodeInfoBean;
import com.lorvato.inpraise.activity.model.SelectTaskSubmitModel;
import com.lorvato.inpraise.activity.model.TuPianModel;
import com.lorvato.inpraise.base.BaseActivity;
import com.lorvato.inpraise.net.CreateRequestEntity;
import com.lorvato.inpraise.utils.FileUtils;
import com.lorvato.inpraise.utils.LogUtils;
import com.lorvato.inpraise.utils.RetrofitUtil;
import com.lorvato.inpraise.widget.dialog.AVLoadingIndicatorDialog;
import com.lorvato.inpraise.widget.dialog.SelectPhotoDialog;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.lang.StringUtils;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnItemClickListener so that the adapter can report row taps back to onItemClick.
 */
public class SubmissionTasksActivity extends BaseActivity implements OnItemClickListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.pingtainicheng)
    TextView pingtainicheng;
    @BindView(R.id.binding_page_add)
    TextView bindingPageAdd;
    /**
     * Stays null until LoadExamplesTask gets a 200 response. The upload callbacks dereference it, so
     * rows must exist before an upload finishes.
     */
    SubmissionAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.binding_page_jiaocheng)
    TextView binding_page_jiaocheng;
    @BindView(R.id.icdsacdsac)
    TextView uploadHint;
    @BindView(R.id.binding_page_editccc)
    TextView binding_page_editccc;
    /**
     * Holds the file being uploaded: the camera target created in showCamera, or the file resolved
     * from a gallery pick.
     */
    File imageFile = null;
    String typeName;
    String parent_type_name;
    /**
     * cameraCode and requestSelectPic serve both as activity request codes and as permission
     * request codes, so each result handler can tell the two sources apart.
     */
    private int cameraCode = 1001;
    private int requestSelectPic = 1002;
    /**
     * Position of the row waiting for an image. It is set on tap and read by the upload callbacks,
     * then reset to 0 after each successful upload.
     */
    private int clickIndex = 0;

    /**
     * Both dialog choices check and request all three permissions together, whether the user picks
     * the camera or the album.
     */
    private String[] params = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};
    /**
     * Server image references returned by the upload calls, kept by row position. On submit they
     * are joined with commas, in row order, into "task_img".
     */
    Map<Integer, String> uploadedImages = new TreeMap<>();
    /**
     * Sent as "id" in both submit requests. status selects which of the two requests is used.
     */
    String iddd;
    String status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submission_tasks);
        ButterKnife.bind(this);
        // The extras must be read before LoadExamplesTask starts, because its request sends
        // parent_type_name and typeName.
        typeName = getIntent().getStringExtra("typeName");
        iddd = getIntent().getStringExtra("iddd");
        status = getIntent().getStringExtra("status");
        LogUtils.e(iddd);
        parent_type_name = getIntent().getStringExtra("parent_type_name");
        pingtainicheng.setText(parent_type_name + "昵称");
        uploadHint.setText(typeName + "(请按照示例上传截图)");
        LogUtils.e(typeName);
        new LoadExamplesTask().execute();
    }

    @Override
    public void onItemClick(int pos) {
        // The position is stored before the dialog opens because the upload callback reads
        // clickIndex to choose both the row and the map key.
        clickIndex = pos;
        alertPhotoDialog();
    }

    private void alertPhotoDialog() {
        new SelectPhotoDialog(this) {
            @Override
            public void photo() {
                // If any permission is missing, all three are requested with cameraCode and the
                // dialog stays open. onPermissionsGranted then starts the camera.
                if (!EasyPermissions.hasPermissions(context, params)) {
                    EasyPermissions.requestPermissions((Activity) context, "需要拍照权限!", cameraCode, params);
                } else {
                    showCamera();
                    dismiss();
                }
            }

            @Override
            public void album() {
                // Here the request uses requestSelectPic, which is the only code that makes
                // onPermissionsGranted open the gallery.
                if (!EasyPermissions.hasPermissions(context, params)) {
                    EasyPermissions.requestPermissions((Activity) context, "需要读取相册权限!", requestSelectPic, params);
                } else {
                    showGallery();
                    dismiss();
                }
            }
        }.show();
    }

    public void showCamera() {
        // The timestamp is only a prefix. createTempFile adds a unique part to the name, so two
        // shots in the same second still get separate files.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

        try {
            // The photo goes in the app's own external pictures directory, and mkdirs creates that
            // directory if it is absent.
            final String dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
            File file = new File(dir);
            file.mkdirs();
            imageFile = File.createTempFile(timeStamp, ".jpg", file);
        } catch (IOException e) {
            e.printStackTrace();
        }

        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app writes the full-size image into imageFile through a FileProvider content
        // URI. The grant flags let the camera write to that URI.
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(
                        SubmissionTasksActivity.this,
                        "com.lorvato.inpraise.fileprovider", imageFile));
        takePictureIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(takePictureIntent, cameraCode);
    }

    public void showGallery() {
        Intent photoPickerIntent = new Intent(Intent.ACTION_GET_CONTENT);
        photoPickerIntent.setType("image/*");
        startActivityForResult(photoPickerIntent, requestSelectPic);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Any code other than requestSelectPic, cameraCode included, leads to the camera.
        if (requestCode == requestSelectPic) {
            showGallery();
        } else {
            showCamera();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera branch ignores the returned Intent because the picture is already in
        // imageFile from showCamera, so only the result code matters.
        if (requestCode == cameraCode && resultCode == Activity.RESULT_OK) {
            if (imageFile != null) {
                CreateRequestEntity.getWebService()
                        .upload(RetrofitUtil.filesToMultipartBodyParts(imageFile, "file"))
                        .enqueue(new Callback<CodeInfoBean>() {
                            @Override
                            public void onResponse(Call<CodeInfoBean> call, Response<CodeInfoBean> response) {
                                LogUtils.e(new Gson().toJson(response.body()));
                                // A null body, as Retrofit returns for a non-2xx response, leaves
                                // the row and the map unchanged.
                                if (response.body() == null) {
                                    ToastUtils.show("暂无数据");
                                    return;
                                }
                                String taskImg = response.body().getData();
                                // The row and the map key both come from clickIndex, so a second
                                // upload to the same row replaces the first. For example, two
                                // uploads to row 2 leave one entry under key 2.
                                TuPianModel row = adapter.getDATA().get(clickIndex);
                                row.rightImage = taskImg;
                                adapter.notifyItemChanged(clickIndex);
                                uploadedImages.put(clickIndex, response.body().getData());
                                // After this reset, an upload that follows without a new row tap
                                // goes to row 0.
                                clickIndex = 0;

                            }

                            @Override
                            public void onFailure(Call<CodeInfoBean> call, Throwable t) {
                                ToastUtils.show(t.getMessage());
                            }
                        });
            }
        } else if (requestCode == requestSelectPic) {
            // A gallery pick is resolved by FileUtils.getPath from its content URI to a local file
            // path. That file is then uploaded the same way as a camera shot.
            if (resultCode == Activity.RESULT_OK && data.getData() != null) {
                imageFile = new File(FileUtils.getPath(SubmissionTasksActivity.this, data.getData()));
                CreateRequestEntity.getWebService()
                        .upload(RetrofitUtil.filesToMultipartBodyParts(imageFile, "file"))
                        .enqueue(new Callback<CodeInfoBean>() {
                            @Override
                            public void onResponse(Call<CodeInfoBean> call, Response<CodeInfoBean> response) {
                                LogUtils.e(new Gson().toJson(response.body()));
                                if (response.body() == null) {
                                    ToastUtils.show("暂无数据");
                                    return;
                                }
                                String taskImg = response.body().getData();
                                // This applies the same row update and map write as the camera
                                // branch, keyed by clickIndex.
                                TuPianModel row = adapter.getDATA().get(clickIndex);
                                row.rightImage = taskImg;
                                adapter.notifyItemChanged(clickIndex);
                                uploadedImages.put(clickIndex, response.body().getData());
                                clickIndex = 0;
                            }

                            @Override
                            public void onFailure(Call<CodeInfoBean> call, Throwable t) {
                                ToastUtils.show(t.getMessage());
                            }
                        });
            }
        }
    }

    @OnClick({R.id.black, R.id.binding_page_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            case R.id.binding_page_add:
                // At least one uploaded image is required. Rows without an image are simply left
                // out of the joined list.
                if (uploadedImages.size() == 0) {
                    ToastUtils.show("请上传图片");
                    return;
                }
                // status "0" takes the first-time path, taskSubmit in BindingPageAddTask. Any
                // other value goes to resubmitTask, which calls taskSubmitToo. Both send the same
                // id and task_img map.
                if (status.equals("0")) {
                    new BindingPageAddTask().execute();

                } else {
                    resubmitTask();
                }

                break;
        }
    }

    private void resubmitTask() {
        // The back key can cancel the loading dialog, but an outside touch cannot. Each network
        // outcome and the no-network branch dismisses it.
        final AVLoadingIndicatorDialog dialog = new AVLoadingIndicatorDialog(context);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage("Loading");
        dialog.show();
        // TreeMap returns values in ascending row order, whatever order the uploads finished in.
        // For example, images a, c, d for rows 0, 2, 3 give "a,c,d".
        String result = StringUtils.join(uploadedImages.values().toArray(), ",");
        LogUtils.e(result);
        LogUtils.e(iddd);
        Map<String, String> map = new HashMap<>();
        map.put("id", iddd);
        map.put("task_img", result);
        if (checkNetwork()) {
            // The stored authorization value is sent with the request, or an empty string when
            // none is saved.
            CreateRequestEntity.getWebService().taskSubmitToo(userSettings.getString("authorization", ""), map)
                    .enqueue(new Callback<BaseModel>() {
                        @Override
                        public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                            LogUtils.e(new Gson().toJson(response.body()));
                            dialog.dismiss();
                            if (response.body() != null) {
                                // Only a body status of 200 counts as success, which opens
                                // MyMissionActivity and closes this screen. Any other status shows
                                // the server message and keeps uploadedImages, so the user can
                                // submit again.
                                if (response.body().getStatus() == 200) {
                                    ToastUtils.show(response.body().getMsg());
                                    startActivity(new Intent(context, MyMissionActivity.class));
                                    finish();
                                } else {
                                    ToastUtils.show(response.body().getMsg());
                                }
                            } else {
                                ToastUtils.show("暂无数据");
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseModel> call, Throwable t) {
                            ToastUtils.show(t.getMessage());
                            // ConnectFailed comes from BaseActivity and receives the failure
                            // message after the toast.
                            ConnectFailed(t.getMessage());
                            dialog.dismiss();
                        }
                    });
        } else {
            dialog.dismiss();
        }
    }


    /**
     * Sends the same id and task_img map as resubmitTask, but through taskSubmit. The call is only
     * enqueued, so doInBackground returns at once and Retrofit's callback closes the dialog.
     */
    class BindingPageAddTask extends AsyncTask<Void, Void, Void> {
        AVLoadingIndicatorDialog dialog = new AVLoadingIndicatorDialog(context);

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage("Loading");
            dialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // The list is built from uploadedImages at the moment the task runs, so rows added
            // afterwards are not part of this request.
            String result = StringUtils.join(uploadedImages.values().toArray(), ",");
            LogUtils.e(result);
            LogUtils.e(iddd);
            Map<String, String> map = new HashMap<>();
            map.put("id", iddd);
            map.put("task_img", result);
            if (checkNetwork()) {
                CreateRequestEntity.getWebService().taskSubmit(userSettings.getString("authorization", ""), map)
                        .enqueue(new Callback<BaseModel>() {
                            @Override
                            public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                                LogUtils.e(new Gson().toJson(response.body()));
                                dialog.dismiss();
                                if (response.body() != null) {
                                    if (response.body().getStatus() == 200) {
                                        ToastUtils.show(response.body().getMsg());
                                        startActivity(new Intent(context, MyMissionActivity.class));
                                        finish();
                                    } else {
                                        ToastUtils.show(response.body().getMsg());
                                    }
                                } else {
                                    ToastUtils.show("暂无数据");
                                }
                            }

                            @Override
                            public void onFailure(Call<BaseModel> call, Throwable t) {
                                ToastUtils.show(t.getMessage());
                                ConnectFailed(t.getMessage());
                                dialog.dismiss();
                            }
                        });
            } else {
                // No network, so no callback: Dialog.dismiss may be called from this thread.
                dialog.dismiss();
            }
            return null;
        }
    }


    /**
     * Fetches the examples for parent_type_name and typeName and builds the rows. The adapter
     * exists only after this succeeds, so no row can be tapped before then.
     */
    class LoadExamplesTask extends AsyncTask<Void, Void, Void> {
        AVLoadingIndicatorDialog dialog = new AVLoadingIndicatorDialog(context);

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage("Loading");
            dialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            LogUtils.e(parent_type_name);
            LogUtils.e(typeName);
            if (checkNetwork()) {
                CreateRequestEntity.getWebService().selectTaskSubmitOneCourseByTypeName(parent_type_name, typeName,
                        userSettings.getString("authorization", ""))
                        .enqueue(new Callback<SelectTaskSubmitModel>() {
                            @Override
                            public void onResponse(Call<SelectTaskSubmitModel> call, Response<SelectTaskSubmitModel> response) {
                                LogUtils.e(new Gson().toJson(response.body()));
                                dialog.dismiss();
                                if (response.body() != null) {
                                    if (response.body().getStatus() == 200) {
                                        // course is split on commas, and each entry becomes one
                                        // row. For example, "x,y,z" gives rows 0, 1 and 2, and
                                        // those positions are the keys later used in
                                        // uploadedImages.
                                        String course = response.body().getData().getCourse();
                                        String[] examples = course.split(",");
                                        List<TuPianModel> list = new ArrayList<>();
                                        for (String example : examples) {
                                            System.out.println(example);
                                            TuPianModel row=new TuPianModel(example);
                                            list.add(row);
                                        }

                                        // The layout manager and the adapter are set up here on
                                        // the main thread because Retrofit delivers onResponse
                                        // there.
                                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                                        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                        recyclerView.setLayoutManager(linearLayoutManager);
                                        // Each successful response installs a new adapter. Row
                                        // taps reach onItemClick through the listener set on the
                                        // next lines.
                                        adapter = new SubmissionAdapter(context, list);
                                        recyclerView.setAdapter(adapter);
                                        adapter.setOnItemClickListener(SubmissionTasksActivity.this);
                                        // Only isbang == 1 changes this label. Any other value
                                        // leaves the text from the layout.
                                        if (response.body().getData().getIsbang() == 1) {
                                            binding_page_jiaocheng.setText("已绑定");
                                        }
                                        // The nickname from the response fills the field shown
                                        // under pingtainicheng's label.
                                        binding_page_editccc.setText(response.body().getData().getNickname());
                                    } else {
                                        ToastUtils.show(response.body().getMsg());
                                    }
                                } else {
                                    ToastUtils.show("暂无数据");
                                }
                            }

                            @Override
                            public void onFailure(Call<SelectTaskSubmitModel> call, Throwable t) {
                                // On failure no adapter is created, so the screen keeps no rows to
                                // tap.
                                ToastUtils.show(t.getMessage());
                                ConnectFailed(t.getMessage());
                                dialog.dismiss();
                            }
                        });
            } else {
                // No network, so no callback: Dialog.dismiss may be called from this thread.
                dialog.dismiss();
            }
            return null;
        }
    }

}
