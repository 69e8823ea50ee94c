/*
 * Shows a shareable card with a generated QR code and saves that card to the device gallery as an
 * image. getLayoutId2 reads the "bundle" extra written by start, keeps the layout type and
 * ShareDetailBean, and picks the layout. onInitViews reads those fields, so it depends on
 * getLayoutId2 having run first. It binds one of the two holders, fills it, and narrows rootView
 * to the card container. savePic asks for storage permission, draws rootView into a bitmap and
 * hands it to saveBitmapToGallery. For layout type 0 with a user id, the presenter loads shop
 * details, and showShopIntro then writes the phone number and avatar into the normal card.
 */
package com.zenlavik.bdw.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.activity.shopintro.ShopIntroContract;
import com.zenlavik.bdw.activity.shopintro.ShopIntroPresenterImpl;
import com.zenlavik.bdw.base.base.BasePresenterActivity;
import com.zenlavik.bdw.base.base.mvp.Detachable;
import com.zenlavik.bdw.bean.ShareDetailBean;
import com.zenlavik.bdw.bean.space.DetailsBean;
import com.zenlavik.bdw.tools.CuttingUtils;
import com.zenlavik.bdw.tools.GlideUtil;
import com.zenlavik.bdw.tools.RxBus;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 分享二维码页面
 * layout_type: 0:普通 1:商品 其他:默认
 */
public class ShareQrCodeActivity extends BasePresenterActivity implements ShopIntroContract.ShopIntroView {
    /**
     * Also used as the key passed to RxBus unRegister in onDestroy.
     */
    public static final String TAG = ShareQrCodeActivity.class.getSimpleName();
    private NormalQrViewHolder normalViewHolder;
    private GoodsQrViewHolder goodsViewHolder;
    /**
     * 1 selects the goods card, 0 the normal card with the shop intro lookup, and any other value
     * the default card.
     */
    private int layoutType;
    private Intent intent;
    private Bundle bundle;
    private ShareDetailBean shareDetail;
    private RxPermissions rxPermissions;
    /**
     * Starts as the window decor view for binding, then is replaced by the card's main container;
     * savePic draws whatever this points to.
     */
    private View rootView;
    /**
     * Holds the most recently generated QR bitmap; each showQrCode call overwrites it.
     */
    private Bitmap qrBitmap;

    @Override
    protected Detachable createPresenter() {
        // The returned presenter is a ShopIntroPresenterImpl, which onInitViews relies on when it
        // casts presenter.
        return newPresenter();
    }

    @Override
    protected int getLayoutId2() {
        intent = getIntent();
        // If the activity is launched without the "bundle" extra that start writes, bundle is null
        // and the next line throws.
        bundle = intent.getBundleExtra("bundle");
        layoutType = bundle.getInt("layout_type", 0);
        // May be null; onInitViews then binds no holder and leaves the layout unfilled.
        shareDetail = bundle.getParcelable("data");
        Log.d(TAG, "getLayoutId: " + shareDetail);
        // Only type 1 gets the goods layout; type 0 and every other value share the normal layout,
        // which is why both of those branches use NormalQrViewHolder.
        return layoutType == 1 ? R.layout.activity_share_shop_qr_code : R.layout.activity_share_qr_code;
    }

    /**
     * 跳转到分享二维码页面
     * @param context 上下文
     * @param layoutType 0: 普通 ; 1: 商品 ; 其他: 默认
     * @param shareDetailBean 实体类
     */
    public static void start(Context context, int layoutType, ShareDetailBean shareDetailBean) {
        Intent intent = new Intent(context, ShareQrCodeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", shareDetailBean);
        bundle.putInt("layout_type", layoutType);
        // The nested bundle and its keys must match what getLayoutId2 reads back.
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }

    /**
     * getDrawable(int) in the default branch needs API 21, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        setToolbarTitleWithIcon(R.id.toolbar, "分享二维码", false);

        rxPermissions = new RxPermissions(this);
        // Both holders bind against the decor view, so their ids are looked up across the whole
        // window.
        rootView = getWindow().getDecorView();
        if (shareDetail != null) {
            if (layoutType == 1) {
                //分享商品
                goodsViewHolder = new GoodsQrViewHolder(rootView);
                if (shareDetail != null) {
                    goodsViewHolder.tv_goods_title.setText(shareDetail.getShareTitle());
                    // A share price of 9.9 is shown as "¥9.9".
                    goodsViewHolder.tv_price.setText("¥" + shareDetail.getSharePrice());
                    goodsViewHolder.tv_shop_title.setText(shareDetail.getShareSubTitile());
                    goodsViewHolder.tv_watch_num.setText(shareDetail.getShareWatchNum() + "次浏览");
                    GlideUtil.loadHeadPortrait(goodsViewHolder.iv_head, shareDetail.getShareAvatar());
                    GlideUtil.loadHeadPortrait(goodsViewHolder.iv_bg, shareDetail.getShareImg());
                    showQrCode(goodsViewHolder.iv_qr_code, shareDetail.getShareUrl());
                    // From here on the saved image covers only the goods card container, not the
                    // toolbar or the save button.
                    rootView = goodsViewHolder.ll_main;
                }
                CuttingUtils.setToOutLine(rootView, 40.0f);
            } else if (layoutType == 0) {
                //普通分享
                normalViewHolder = new NormalQrViewHolder(rootView);
                normalViewHolder.tv_title.setText(shareDetail.getShareTitle());
                normalViewHolder.tv_shop_subtitle.setText(shareDetail.getShareSubTitile());
                // Account types 1 to 5 map to fixed labels; any other value, such as 0 or 6, falls
                // through to the final label.
                normalViewHolder.tv_shop_type.setText(
                        shareDetail.getAccountType() == 1 ? "个人"
                                : shareDetail.getAccountType() == 2 ? "实体店"
                                  : shareDetail.getAccountType() == 3 ? "专卖"
                                    : shareDetail.getAccountType() == 4 ? "企业"
                                      : shareDetail.getAccountType() == 5 ? "官方" : "示例站");
                showQrCode(normalViewHolder.iv_qr_code, shareDetail.getShareUrl());
                rootView = normalViewHolder.cl_main;
                CuttingUtils.setToOutLine(rootView, 40.0f);
                // The shop intro is loaded only in this branch, so showShopIntro can rely on
                // normalViewHolder being set. Integer.parseInt throws NumberFormatException if the
                // user id is not a plain integer.
                if (!TextUtils.isEmpty(shareDetail.getUserId())) {
                    ((ShopIntroPresenterImpl) presenter).loadShopIntro(Integer.parseInt(shareDetail.getUserId()));
                }
            } else {
                //默认分享
                normalViewHolder = new NormalQrViewHolder(rootView);
                // The default card shows a fixed logo, title, subtitle and phone text; only the QR
                // code and the type label come from shareDetail.
                normalViewHolder.iv_head.setImageDrawable(getDrawable(R.drawable.share_logo));
                normalViewHolder.tv_title.setText("示例站-超级 IP");
                normalViewHolder.tv_shop_subtitle.setText("让人人工作效率化和生化价值化");
                normalViewHolder.tv_phone_no.setText("4000000000");
                showQrCode(normalViewHolder.iv_qr_code, shareDetail.getShareUrl());
                rootView = normalViewHolder.cl_main;
                CuttingUtils.setToOutLine(rootView, 40.0f);
                normalViewHolder.tv_shop_type.setText(
                        shareDetail.getAccountType() == 1 ? "个人"
                                : shareDetail.getAccountType() == 2 ? "实体店"
                                  : shareDetail.getAccountType() == 3 ? "专卖"
                                    : shareDetail.getAccountType() == 4 ? "企业"
                                      : shareDetail.getAccountType() == 5 ? "官方" : "示例站");
            }
        }
    }

    /**
     * 保存图片
     */
    @OnClick(R.id.iv_save)
    void savePic() {
        // The Consumer receives a Boolean that is true only when the permission is granted.
        rxPermissions.request(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // When permission is denied nothing happens and no message is shown.
                        if ((Boolean) o) {
                            Glide.get(ShareQrCodeActivity.this).clearMemory();
                            new RequestOptions().dontAnimate();
                            // Draws the card as currently laid out, including the QR code and any
                            // images already loaded into it.
                            Bitmap bitmap = createBitmapFromView(rootView);
                            saveBitmapToGallery(ShareQrCodeActivity.this, bitmap);
                        }
                    }
                });
    }

    /**
     * 将视图绘制为bitmap
     */
    public Bitmap createBitmapFromView(View v) {
        // The size comes from the view's current layout; a view not yet measured has 0 width or
        // height, and createBitmap then throws IllegalArgumentException. For example, a 600 by 900
        // card takes 600 × 900 × 4 = 2,160,000 bytes in ARGB_8888.
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        v.draw(canvas);
        return bitmap;
    }

    private void showQrCode(ImageView imageView, String content) {
        // Encodes content into a 180 by 180 image and passes share_logo as the logo argument.
        qrBitmap = CodeUtils.createImage(content, 180, 180, BitmapFactory.decodeResource(getResources(), R.drawable.share_logo));
        imageView.setImageBitmap(qrBitmap);
    }

    /**
     * Writes bmp as JPEG at quality 100 into the "HeBeiNM" folder under external storage. It
     * registers the file with the media store and returns the built path, or null if saving fails.
     */
    public static String saveBitmapToGallery(Context context, Bitmap bmp) {
        // folderPath and file point at the same directory. The string form is used to build the
        // returned path and the scan broadcast, while file is used for the actual write.
        String folderPath = Environment.getExternalStorageDirectory().toString() + "/HeBeiNM/";
        File file = new File(Environment.getExternalStorageDirectory().toString(), "HeBeiNM");
        if (!file.exists()) {
            file.mkdir();
        }
        // The millisecond prefix keeps the names of two saves made in different milliseconds
        // distinct.
        String filename = System.currentTimeMillis() + "示例站";
        String filepath = folderPath + filename;
        File imageFile = new File(file, filename);
        FileOutputStream out = null;
        // Write errors are caught and printed, a failure message is shown and null is returned.
        try {
            out = new FileOutputStream(imageFile);
            try {
                // A false result from compress becomes an IOException, so it takes the same
                // failure path as a stream error.
                if (!bmp.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                    throw new IOException("not written: " + filepath);
                }
                out.flush();
            } finally {
                // Closing in finally releases the stream even when compress throws, and an
                // IOException from close itself is caught below.
                out.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
            return null;
        }
        try {
            // Failing here also returns null, even though the file was already written to the
            // folder.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), imageFile.getAbsolutePath(), filename, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
            return null;
        }
        // update gallery.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + filepath)));

        // Shown only after both the write and the media store insert succeed.
        Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();

        return filepath;
    }

    @Override
    public void showShopIntro(DetailsBean detailsBean) {
        // Replaces the phone number and avatar on the normal card with values from the presenter's
        // DetailsBean.
        normalViewHolder.tv_phone_no.setText(detailsBean.wx_phone);
        GlideUtil.loadHeadPortrait(normalViewHolder.iv_head, detailsBean.face);
    }

    @Override
    public void showLoading() {
        // The presenter's loading callbacks map to the base activity's dialog; showEmpty and
        // showMessage only dismiss it, and msg is not displayed.
        showLoading2();
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void showEmpty() {
        dismissLoading();
    }

    @Override
    public void showMessage(String msg) {
        dismissLoading();
    }

    /**
     * 普通布局视图
     */
    class NormalQrViewHolder {
        @BindView(R.id.cl_main)
        ConstraintLayout cl_main;
        @BindView(R.id.iv_head)
        ImageView iv_head;
        @BindView(R.id.iv_qr_code)
        ImageView iv_qr_code;
        @BindView(R.id.tv_shop_title)
        TextView tv_title;
        @BindView(R.id.tv_shop_subtitle)
        TextView tv_shop_subtitle;
        @BindView(R.id.tv_phone_no)
        TextView tv_phone_no;
        @BindView(R.id.tv_shop_type)
        TextView tv_shop_type;

        /**
         * ButterKnife.bind fills the annotated fields through the matching _ViewBinding class and
         * throws if a required view is missing under itemView.
         */
        public NormalQrViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    class GoodsQrViewHolder {
        @BindView(R.id.ll_main)
        LinearLayout ll_main;
        @BindView(R.id.iv_bg)
        ImageView iv_bg;
        @BindView(R.id.tv_goods_title)
        TextView tv_goods_title;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_price_tips)
        TextView tv_price_tips;
        @BindView(R.id.iv_head)
        ImageView iv_head;
        @BindView(R.id.tv_shop_title)
        TextView tv_shop_title;
        @BindView(R.id.tv_shop_tips)
        TextView tv_shop_tips;
        @BindView(R.id.iv_qr_code)
        ImageView iv_qr_code;
        @BindView(R.id.tv_watch_num)
        TextView tv_watch_num;

        public GoodsQrViewHolder(View itemView) {
            // Binding fails if any of these ids is missing, so this holder can only be created for
            // the goods layout.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Kept separate from createPresenter so the presenter's concrete type is
     * ShopIntroPresenterImpl, which the cast in onInitViews expects.
     */
    protected ShopIntroPresenterImpl newPresenter() {
        return new ShopIntroPresenterImpl(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters this screen's RxBus entry by TAG after the base class has torn down.
        RxBus.getInstance().unRegister(TAG);
    }

}
