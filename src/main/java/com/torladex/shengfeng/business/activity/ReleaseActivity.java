/*
 * Lets the user write a text post with an optional single picture and save it as a Circle record
 * through Bmob. The picture goes through several steps: addImg opens the picker, onActivityResult
 * receives the pick, getImage compresses it with Luban, and getData uploads it as Base64, storing
 * the returned URL in path. send reads path as it is at the moment of the tap. The image is
 * therefore attached only if the upload callback has already filled it in.
 */
package com.torladex.shengfeng.business.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import com.torladex.shengfeng.R;
import com.torladex.shengfeng.baseui.BaseActivity;
import com.torladex.shengfeng.business.model.Circle;
import com.torladex.shengfeng.business.model.ImageModel;
import com.torladex.shengfeng.business.util.CameraUtil;
import com.torladex.shengfeng.business.util.GsonUtils;
import com.torladex.shengfeng.business.util.MMKVUtil;
import com.torladex.shengfeng.business.util.OkHttpUtil;
import com.torladex.shengfeng.business.util.ToastUtils;
import com.torladex.shengfeng.business.util.Utils;
import com.vincent.filepicker.activity.ImagePickActivity;
import com.vincent.filepicker.filter.entity.ImageFile;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ReleaseActivity extends BaseActivity {

    /**
     * Intent extra keys that ImagePickActivity reads to show its folder list and camera option.
     */
    public static final String IS_NEED_FOLDER_LIST = "isNeedFolderList";
    public static final String IS_NEED_CAMERA = "IsNeedCamera";

    @BindView(R.id.et_release_content)
    EditText etContent;
    @BindView(R.id.iv_release_content)
    ImageView ivContent;
    /**
     * URL of the uploaded image. It stays null until getData's success callback sets it, and it is
     * reset to null each time a new compression succeeds.
     */
    private String path;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_release;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getToolbar().getTitleView().setText("发布动态");
    }

    @OnClick(R.id.tv_release_send)
    public void send(){
        String content = etContent.getText().toString();
        // An empty text field blocks the post even when an image has been uploaded.
        if(TextUtils.isEmpty(content)){
            ToastUtils.getInstance().showLongMessage("请输入发布内容");
            return;
        }
        Circle circle = new Circle();
        circle.setUsername(Utils.getUsername());
        circle.setContent(content);
        circle.setSign(Utils.getSign());
        // The avatar stored in MMKV is copied only when it is non-empty; otherwise the Circle's
        // avatar stays unset.
        if(!TextUtils.isEmpty(MMKVUtil.getInstance().getString("avatar",""))){
            circle.setAvatar(MMKVUtil.getInstance().getString("avatar",""));
        }
        if(!TextUtils.isEmpty(path)){
            circle.setImage(path);
        }
        // The save runs asynchronously. Success needs both a null exception and a non-empty object
        // id in s. Only then does the screen close; on failure it stays open so the user can send
        // again.
        circle.save(new SaveListener<String>() {
            @Override
            public void done(String s, BmobException e) {
                if(e==null&&!TextUtils.isEmpty(s)){
                    ToastUtils.getInstance().showLongMessage("发布成功");
                    finish();
                }else {
                    ToastUtils.getInstance().showLongMessage("发布失败");
                }
            }
        });
    }

    @OnClick(R.id.iv_release_content)
    public void addImg(){
        Intent intent = new Intent(this, ImagePickActivity.class);
        intent.putExtra(IS_NEED_CAMERA, true);
        // MaxNumber 1 limits the picker to one image, which is why onActivityResult reads only
        // index 0.
        intent.putExtra("MaxNumber", 1);
        intent.putExtra(IS_NEED_FOLDER_LIST, true);
        // Request code 256 must match the check in onActivityResult.
        startActivityForResult(intent, 256);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored, leaving path and the preview as
        // they were.
        if (requestCode == 256 && resultCode == RESULT_OK) {
            ArrayList<ImageFile> list =
                data.getParcelableArrayListExtra("ResultPickImage");
            if (list.size() == 0) {
                return;
            }
            // Compression starts from the file path while the preview shows the original through
            // its content URI, so the preview appears before the upload finishes.
            getImage(new File(list.get(0).getPath()));
            ivContent.setImageURI(list.get(0).getUri(ReleaseActivity.this));
        }
    }

    /**
     * 图片压缩
     * @param file
     */
    public void getImage(File file) {
        Luban.with(this)
            .load(file)
            .ignoreBy(20)
            //设置回调
            .setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(File file) {
                    // Clears the previous URL so an earlier image is not attached while the new
                    // upload is still in flight.
                    path = null;
                    getData(CameraUtil.getOutputMediaBase64(ReleaseActivity.this,file.getAbsolutePath()));
                }

                @Override
                public void onError(Throwable e) {
                    ToastUtils.getInstance().showLongMessage("图片压缩失败");
                }
            }).launch();
    }

    /**
     * 上传图片到服务器
     */
    private void getData(String image) {
        Map<String, String> params = new HashMap<>();
        params.put("app_key", "YOUR_APP_KEY");
        params.put("file", image);
        params.put("file_name", "image" + System.currentTimeMillis() + ".jpg");
        OkHttpUtil.getInstance().postDataAsyn("https://hn216.api.yesapi.cn/?&s=App.CDN.UploadImgByBase64",
            params, new OkHttpUtil.CallBack() {
                @Override
                public void onSuccess(String result) {
                    ImageModel imageModel =
                        GsonUtils.getInstance().fromJson(result, ImageModel.class);
                    // The URL is read from the data object of the JSON reply; send picks it up on
                    // the next tap.
                    path = imageModel.getData().getUrl();
                }

                @Override
                public void onFailed(Exception e) {
                    // On failure path stays null, so a post sent now goes out without an image.
                    Log.i("TAG", "onFailed: "+e.getMessage());
                    ToastUtils.getInstance().showLongMessage("图片上传失败");
                }
            });
    }
}
