/*
 * Collects a text evaluation with up to six optional images and submits it through
 * PostFilePresenter. Picked images fill a list whose footer tile opens the picker. Confirm checks
 * the text, then uploads the images one at a time. Each upload result arrives in postContent,
 * which stores the returned md5 and starts the next upload, and the last one triggers
 * postEvalContent with the adapter's md5 string. The presenter reports back through the
 * IPostFileView callbacks, which show or hide per-item progress and re-enable confirm. A
 * successful post shows the server's title as a toast and then leaves the screen.
 */
package cn.zenmelia.app.dilkan.ui.user;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import cn.zenmelia.app.dilkan.R;
import cn.zenmelia.app.dilkan.base.BaseActivity;
import cn.zenmelia.app.dilkan.bin.GlideEngine;
import cn.zenmelia.app.dilkan.databinding.ActivityUserEvaluationBinding;
import cn.zenmelia.app.dilkan.net.pojo.HttpData;
import cn.zenmelia.app.dilkan.net.pojo.other.HttpPostData;
import cn.zenmelia.app.dilkan.net.pojo.other.ImageFileData;
import cn.zenmelia.app.dilkan.ui.adapter.PostImagesAdapter;
import cn.zenmelia.app.dilkan.ui.user.presenter.PostFilePresenter;
import cn.zenmelia.app.dilkan.ui.user.view.IPostFileView;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

public class UserEvaluationActivity extends BaseActivity<ActivityUserEvaluationBinding, PostFilePresenter> implements IPostFileView {

    private PostImagesAdapter mAdapter;
    private View footerView;
    /**
     * Type code sent with the evaluation. It starts as 401, and each of the four evaluation
     * buttons overwrites it with its own code; the last tap before confirm wins.
     */
    private String typeString = "401";
    /**
     * Storage and camera permissions checked before the picker opens; the picker can also take a
     * photo.
     */
    String[] permissionArray = new String[]{
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.CAMERA"};

    @Override
    protected ActivityUserEvaluationBinding getViewBinding() {
        return ActivityUserEvaluationBinding.inflate(getLayoutInflater());
    }

    @Override
    protected PostFilePresenter getPresenter() {
        return new PostFilePresenter(this);
    }

    @Override
    protected void initView(Bundle bundle) {
        setActivityTitle(R.string.user_evaluation_title);
        mAdapter = new PostImagesAdapter();
        mBinding.recyclerView.setAdapter(mAdapter);
        // Inflated without a parent because the adapter attaches it as its footer. The same view
        // is kept so its visibility can be toggled and it can receive clicks.
        footerView = LayoutInflater.from(this).inflate(R.layout.xpost_image_add_item, null);
        mAdapter.setFooterView(footerView);
        mAdapter.setFooterViewAsFlow(true);
        initListener();
    }

    private void initListener() {
        // Tapping anywhere on the background dismisses the keyboard.
        mBinding.getRoot().setOnClickListener(view -> KeyboardUtils.hideSoftInput(this));
        mBinding.btnActionEvaluation1.setOnClickListener(view -> typeString = "401");
        mBinding.btnActionEvaluation2.setOnClickListener(view -> typeString = "402");
        mBinding.btnActionEvaluation3.setOnClickListener(view -> typeString = "403");
        mBinding.btnActionEvaluation4.setOnClickListener(view -> typeString = "404");
        footerView.setOnClickListener(view -> {
                    // Guard on the adapter's item count: above six, the tile hides itself instead
                    // of opening the picker.
                    if (mAdapter.getItemCount() > 6) {
                        footerView.setVisibility(View.GONE);
                        return;
                    }
                    KeyboardUtils.hideSoftInput(this);
                    String[] stringArray = getResources().getStringArray(R.array.image_selector_type);
                    // Whichever list entry is chosen, the handler ignores its position and text
                    // and goes to the gallery. With permissions missing it asks first and opens
                    // the gallery only once they are granted; a denial does nothing.
                    new XPopup.Builder(this)
                            .asCenterList("", stringArray, (position, text) -> {
                                //Open gallery to choose multiple images
                                if (AndPermission.hasPermissions(this, permissionArray)) {
                                    selectImage();
                                } else {
                                    // Request permission.
                                    AndPermission.with(this)
                                            .runtime()
                                            .permission(permissionArray)
                                            .onGranted(new Action<List<String>>() {
                                                @Override
                                                public void onAction(List<String> permissions) {
                                                    selectImage();
                                                }
                                            })
                                            .onDenied(new Action<List<String>>() {
                                                @Override
                                                public void onAction(List<String> permissions) {

                                                }
                                            })
                                            .start();
                                }
                            }).show();
                }
        );
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            KeyboardUtils.hideSoftInput(this);
            switch (view.getId()) {
                case R.id.item_action_delete:
                    // After a removal the footer reappears while six or fewer images remain, so
                    // deleting from a full list brings the add tile back.
                    mAdapter.removeAt(position);
                    if (mAdapter.getData().size() > 6) {
                        footerView.setVisibility(View.GONE);
                    } else {
                        footerView.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.item_image:
                    // Previews the image from its stored file name, which holds the local
                    // compressed path set in selectImage.
                    new XPopup.Builder(this)
                            .asImageViewer(
                                    (ImageView) view,
                                    mAdapter.getItem(position).getFileName(),
                                    new SmartGlideImageLoader())
                            .show();
                    break;
                default:
                    break;
            }
        });
        mBinding.tvConfirm.setOnClickListener(view -> {
            // The text must be non-empty and at least ten characters long. For example, a
            // nine-character note stops here with the low-content toast.
            if (TextUtils.isEmpty(mBinding.etInput.getText())) {
                ToastUtils.showLong(R.string.message_empty_content);
                return;
            }
            if (mBinding.etInput.getText().length() < 10) {
                ToastUtils.showLong(R.string.message_low_content);
                return;
            }
            // With images present, the content post waits for the uploads. The loop starts the
            // chain at the first item still lacking an md5, so a retry after a failed upload
            // resumes there without re-sending finished images. The return skips the direct post,
            // and postContent sends it when the chain ends.
            if (!CollectionUtils.isEmpty(mAdapter.getData())) {
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    ImageFileData data = mAdapter.getItem(i);
                    if (!TextUtils.isEmpty(data.getMd5())) {
                        continue;
                    }
                    postFaqImage(i);
                    break;
                }
                return;
            }
            // Without images, the evaluation is posted at once with an empty md5 list.
            mPresenter.postEvalContent(
                    mBinding.etInput.getText().toString(),
                    typeString,
                    "",
                    AppUtils.getAppVersionName()
            );

        });
    }

    /**
     * The confirm button stays disabled while uploading, and hideProgress or showError re-enables
     * it. The position is passed through so callbacks can find the item.
     */
    private void postFaqImage(int position) {
        mBinding.tvConfirm.setClickable(false);
        mPresenter.postImage(mAdapter.getItem(position).getFileName(), position);
    }

    /**
     * The selection limit is six minus the images already listed; for example, four listed allows
     * two more. Results are appended by their compress path, and the footer hides once six are in
     * the list.
     */
    private void selectImage() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .isCamera(true)
                .theme(R.style.pictureQQStyle)
                .isEnableCrop(false)
                .maxSelectNum(6 - mAdapter.getData().size())
                .minimumCompressSize(50)
                .isCompress(true)
                .imageEngine(new GlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        for (LocalMedia localMedia : result) {
                            Log.e(" ImagePicker", localMedia.getCompressPath());
                            mAdapter.addData(new ImageFileData(localMedia.getCompressPath()));
                            if (mAdapter.getData().size() >= 6) {
                                footerView.setVisibility(View.GONE);
                            } else {
                                footerView.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    @Override
    public void showProgress(String type, int position) {
        // IMAGE calls show the spinner on that item's cell, and any other type shows the
        // full-screen loading dialog. A negative position is not tied to a cell.
        if ("IMAGE".equals(type)) {
            if (position < 0) return;
            // getViewByPosition can return null for a cell that isn't currently bound, hence the
            // check.
            View progressView = mAdapter.getViewByPosition(position, R.id.item_progress);
            if (progressView != null) progressView.setVisibility(View.VISIBLE);
        } else showLoadingDialog();
    }

    @Override
    public void setProgress(String type, int position, int percent) {
        if (position < 0) return;
        mAdapter.getViewByPosition(position, R.id.item_progress);
    }

    @Override
    public void postContent(String type, int position, HttpPostData data) {
        // Only a response carrying a file md5 advances the chain; otherwise nothing further is
        // started here.
        if (!TextUtils.isEmpty(data.getFileMd5Id())) {
            ImageFileData fileData = mAdapter.getItem(position);
            fileData.setMd5(data.getFileMd5Id());
            // Continues with the next index while one remains. With three images, for example,
            // positions 0 and 1 each upload their successor, and position 2 posts the content with
            // every md5 from getMd5String.
            if (((mAdapter.getData().size() - 1) > position)) {
                postFaqImage(position + 1);
            } else {
                mPresenter.postEvalContent(
                        mBinding.etInput.getText().toString(),
                        typeString,
                        mAdapter.getMd5String(),
                        AppUtils.getAppVersionName()
                );
            }
        }
    }

    @Override
    public void showContent(String type, HttpData<Object> data) {
        ToastUtils.showLong(data.getTitle());
        // Goes back 1600 ms after the toast appears rather than immediately, so the message is
        // visible first.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                onBackPressed();
            }
        }, 1600L);
    }

    @Override
    public void hideProgress(int position) {
        // Re-enables confirm and dismisses the dialog whatever was showing; a non-negative
        // position also hides that cell's spinner.
        mBinding.tvConfirm.setClickable(true);
        dismissLoadingDialog();
        if (position < 0) return;
        View progressView = mAdapter.getViewByPosition(position, R.id.item_progress);
        if (progressView != null) progressView.setVisibility(View.GONE);
    }

    @Override
    public void showError(String type, int position, int code, String message) {
        Log.e(TAG, type + ": pos =" + position + ", code=" + code + ", message=" + message);
        // Re-enables confirm so the user can retry. Md5 values stored by earlier uploads stay on
        // their items, so the retry resumes at the image that failed.
        mBinding.tvConfirm.setClickable(true);
        ToastUtils.showLong(message);
    }


}
