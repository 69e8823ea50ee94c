/*
 * Backs an account-editing view. It forwards code, mobile binding, nickname, password, avatar and
 * shop logo requests to the AccountPresenter model, relays the model's outcomes to the view while
 * it is attached, and sets the selected state of the code and submit buttons as fields are typed
 * in. compressAndUpload chains three asynchronous steps: Luban compresses the image, UploadHelper
 * uploads the result, and the returned key goes back through modifyFace or setShopLogo to the
 * model. The view must be a Context because the constructor casts it.
 */
package com.zenlavik.bdw.presenter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.mvp.BasePresenter;
import com.zenlavik.bdw.biz.publish.UploadPathUtils;
import com.zenlavik.bdw.contract.ContactContract;
import com.zenlavik.bdw.model.AccountPresenter;
import com.zenlavik.bdw.tasks.UploadHelper;
import com.zenlavik.bdw.tools.ToastUtils;

import java.io.File;

import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ImageUploadPresenter extends BasePresenter<AccountPresenter, ContactContract.ContactView> implements ContactContract.ContactPresenter {

    /**
     * Set from the view in the constructor and passed to Luban.with in compressAndUpload.
     */
    Context context;

    public ImageUploadPresenter(ContactContract.ContactView view) {
        super(view);
        context = (Context) view;
    }

    @Override
    protected AccountPresenter createModel() {
        return new AccountPresenter(this);
    }

    public void requestCode(final long mobile, final String type) {
        model.requestCode(mobile, type);
    }

    public void bindMobile(String token, String mobile, String verifyCode) {
        model.bindMobile(token, mobile, verifyCode);
    }

    /**
     * Attaches one TextWatcher to each of the five edit fields, so each of those arguments must be
     * non-null. Three independent rules set tvSubmit: mobile plus code, both passwords, and
     * description. Each watcher overwrites its selected state, so it reflects only the rule of the
     * field edited last; with an incomplete mobile, typing a description still selects it.
     */
    public void bindInputWatchers(final EditText etMobile,
                                  final TextView tvCode,
                                  final TextView tvSubmit,
                                  final EditText etCode,
                                  final EditText etNewPassword,
                                  final EditText etConfirmPassword,
                                  final EditText etDescription) {
        etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // trim removes only leading and trailing spaces. "12345678901 " therefore counts
                // as 11 characters, while "123 4567 8901" counts as 13 and leaves tvCode
                // unselected.
                if (etMobile.getText().toString().trim().length() == 11) {
                    tvCode.setSelected(true);//选中
                } else {
                    tvCode.setSelected(false);//未选中
                }

                // As in the code watcher below, the mobile must have exactly 11 characters.
                if (etMobile.getText().toString().trim().length() == 11 && etCode.getText().toString().trim().length() > 0) {
                    tvSubmit.setSelected(true);//选中
                } else {
                    tvSubmit.setSelected(false);//未选中
                }
            }
        });

        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The mobile is re-checked here, so that editing the code alone cannot select
                // submit while the mobile is short. For example, a 10-character mobile with code
                // "1234" leaves it unselected.
                if (etMobile.getText().toString().trim().length() == 11 && etCode.getText().toString().trim().length() > 0) {
                    tvSubmit.setSelected(true);//选中
                } else {
                    tvSubmit.setSelected(false);//未选中
                }
            }
        });

        etNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Both password watchers apply the same rule: submit is selected once each field
                // has at least one non-space character. Whether the two passwords match is not
                // checked here.
                if (etConfirmPassword.getText().toString().trim().length() > 0 && etNewPassword.getText().toString().trim().length() > 0) {
                    tvSubmit.setSelected(true);//选中
                } else {
                    tvSubmit.setSelected(false);//未选中
                }
            }
        });

        etConfirmPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (etConfirmPassword.getText().toString().trim().length() > 0 && etNewPassword.getText().toString().trim().length() > 0) {
                    tvSubmit.setSelected(true);//选中
                } else {
                    tvSubmit.setSelected(false);//未选中
                }
            }
        });

        etDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A description of only spaces trims to empty and deselects submit.
                if (etDescription.getText().toString().trim().length() > 0) {
                    tvSubmit.setSelected(true);//选中
                } else {
                    tvSubmit.setSelected(false);//未选中
                }
            }
        });
    }

    public void modifyNickname(String token, String nickname) {
        model.modifyNickname(token, nickname);
    }

    public void modifyPassword(String token, String password, String repassword) {
        model.modifyPassword(token, password, repassword);
    }

    public void modifyFace(String token, String face) {
        model.modifyFace(token, face);
    }

    public void loadShopLogo() {
        model.loadShopLogo();
    }

    public void setShopLogo(String photo) {
        // Calls the model's setShopLogo2. compressAndUpload uses this for type 4, with the
        // uploaded key as photo.
        model.setShopLogo2(photo);
    }

    @Override
    public void onUpdateSucceeded() {
        // Each of the three model callbacks reaches the view only while it is attached. Results
        // that arrive after the view is gone are dropped.
        if (!isViewDetached()) {
            view.onUpdateSucceeded();
        }
    }

    @Override
    public void onCodeSent() {
        if (!isViewDetached()) {
            view.onCodeSent();
        }
    }

    @Override
    public void showResult(String photoUrl) {
        if (!isViewDetached()) {
            view.showResult(photoUrl);
        }
    }

    /**
     * Compresses the image at path, uploads it to the news image path, then hands the returned key
     * on. Type 3 goes to modifyFace with the app token, and type 4 goes to setShopLogo. Any other
     * type only uploads.
     */
    public void compressAndUpload(final String path, final int type) {
        // ignoreBy(100) makes Luban pass images under 100 KB through without compressing them.
        // launch() starts the work, and the listener receives onStart, then either onSuccess with
        // the output file or onError.
        Luban.with(context).load(path).ignoreBy(100).setCompressListener(new OnCompressListener() {

            @Override
            public void onStart() {
                tools.logD("bendi_luban", "压缩开始前 ");
                // Loading stays shown through the upload. The failure branches below hide it, but
                // this method does not hide it after a successful upload.
                showLoading();
            }

            @Override
            public void onSuccess(File file) {
                // Uploads the compressed output file, not the original path, to the path from
                // UploadPathUtils.getNewsImagePath(). The completion handler receives the stored
                // key.
                UploadHelper.uploadFile(file.getPath(), UploadPathUtils.getNewsImagePath(),
                        new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject response) {
                                // The upload key, not a full address, is what gets passed on as
                                // the face or logo value.
                                if (info.isOK()) {
                                    tools.logD("qiniu", "Upload Success");
                                    if (type == 3) {
                                        modifyFace(BaseApp.getToken(), key);
                                    } else if (type == 4) {
                                        setShopLogo(key);
                                    }
                                } else {
                                    hideLoading();
                                    ToastUtils.showToast("图片上传失败");
                                    tools.logD("qiniu", "Upload Fail");
                                }
                                tools.logD("qiniu", key + ",\r\n " + info + ",\r\n " + response);
                            }
                        });
            }

            @Override
            public void onError(Throwable throwable) {
                tools.logD("bendi_luban", "压缩出问题 ");
                // When compression fails, nothing is uploaded. The user is asked to add the image
                // again, and the loading shown in onStart is hidden.
                tools.getShortToastByString("图片添加失败，请重新添加");
                hideLoading();
            }
        }).launch();
    }
}
