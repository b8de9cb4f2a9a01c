/*
 * Document-check screen that collects a phone number and two ID-card photos, front and back. Each
 * image view opens the picker with its own request code. onActivityResult decodes the chosen file
 * to a bitmap, shows it and sets that side's flag. ok checks the phone number and both flags in
 * order. It then stores "sendCar" as true in MMKV and closes the screen.
 */
package com.torladex.shengfeng.business.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torladex.shengfeng.R;
import com.torladex.shengfeng.baseui.BaseActivity;
import com.torladex.shengfeng.business.util.CameraUtil;
import com.torladex.shengfeng.business.util.MMKVUtil;
import com.torladex.shengfeng.business.util.ToastUtils;
import com.torladex.shengfeng.business.util.Utils;
import com.vincent.filepicker.Util;
import com.vincent.filepicker.activity.ImagePickActivity;
import com.vincent.filepicker.filter.entity.ImageFile;

import java.util.ArrayList;

public class SendActivity extends BaseActivity {
    @BindView(R.id.iv_card1)
    ImageView ivCard1;
    @BindView(R.id.iv_card2)
    ImageView ivCard2;
    @BindView(R.id.et_phone)
    EditText etPhone;
    public static final String IS_NEED_FOLDER_LIST = "isNeedFolderList";
    public static final String IS_NEED_CAMERA = "IsNeedCamera";
    /**
     * Each flag turns true only after a bitmap is decoded and shown for that side.
     */
    private boolean isUpload1 = false;//身份证正面是否已经上传
    private boolean isUpload2 = false;//身份证反面是否已经上传
    private int type = -1;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_send;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getToolbar().getTitleView().setText("资料审核");
    }

    @OnClick(R.id.iv_card1)
    public void card1(){
        // Request code 1024 marks the front side; any other code is treated as the back in
        // onActivityResult.
        addImage(1024);
    }

    @OnClick(R.id.iv_card2)
    public void card2(){
        addImage(2048);
    }

    @OnClick(R.id.tv_ok)
    public void ok(){
        // Trimming means a number entered with stray spaces still passes the empty check.
        String phone = etPhone.getText().toString().trim();
        if(TextUtils.isEmpty(phone)){
            ToastUtils.getInstance().showLongMessage("请输入手机号");
            return;
        }
        if(!Utils.checkPhone(phone)){
            ToastUtils.getInstance().showLongMessage("请输入正确的手机号");
            return;
        }
        // The checks run phone first, then front, then back, and only the first failing one shows
        // its toast.
        if(!isUpload1){
            ToastUtils.getInstance().showLongMessage("请上传身份证正面");
            return;
        }
        if(!isUpload2){
            ToastUtils.getInstance().showLongMessage("请上传身份证反面");
            return;
        }
        // This persisted flag is the only lasting record the screen writes.
        MMKVUtil.getInstance().encode("sendCar",true);
        ToastUtils.getInstance().showLongMessage("资料上传成功，系统会尽快审核!");
        finish();
    }

    //调用相册
    public void addImage(int code) {
        Intent intent = new Intent(this, ImagePickActivity.class);
        intent.putExtra(IS_NEED_CAMERA, true);
        // MaxNumber 1 limits the picker to one photo, so onActivityResult reads only index 0.
        intent.putExtra("MaxNumber", 1);
        intent.putExtra(IS_NEED_FOLDER_LIST, true);
        startActivityForResult(intent, code);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // No request-code filter applies here. Any successful pick is handled, and the branch
        // below chooses the side.
        if (resultCode == RESULT_OK) {
            //从相册返回的数据
            ArrayList<ImageFile> list =
                data.getParcelableArrayListExtra("ResultPickImage");
            if (list.size() == 0) { //如果从相册返回的照片集合，长度为0，则直接返回
                return;
            }
            // The file path is turned into a content URI before decoding.
            Uri pictureUri = Util.getImageContentUri(this,list.get(0).getPath());
            Bitmap bitmap = CameraUtil.getBitmapFormUri(this,pictureUri);
            // If decoding fails, both the image view and the side's flag stay unchanged.
            if(bitmap == null){
                return;
            }
            if(requestCode == 1024){
                ivCard1.setImageBitmap(bitmap);
                isUpload1 = true;
            }else {
                ivCard2.setImageBitmap(bitmap);
                isUpload2 = true;
            }
        }
    }
}
