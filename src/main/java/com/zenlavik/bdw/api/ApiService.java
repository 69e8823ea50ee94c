/*
 * Declares the Retrofit contract the app uses to reach its backend. Each method turns one Java
 * call into an HTTP request whose verb, path and parameter placement come from its annotations,
 * and Retrofit builds the implementation at runtime. Replies are decoded by whatever converter the
 * Retrofit instance is built with, mostly into ResponseBean wrapping a per-endpoint bean; the two
 * getShareInfo overloads and urlCheck instead decode straight into their own types. Each method
 * hands back an unstarted Call, so nothing is sent until execute or enqueue, and a Call instance
 * runs only once, so a retry needs clone().
 */
package com.zenlavik.bdw.api;

import com.zenlavik.bdw.bean.AreaPriceBean;
import com.zenlavik.bdw.bean.AuthMoneyBean;
import com.zenlavik.bdw.bean.BrowsingBean;
import com.zenlavik.bdw.bean.DetailAddressBean;
import com.zenlavik.bdw.bean.EnterBean;
import com.zenlavik.bdw.bean.IdleRecommendBean;
import com.zenlavik.bdw.bean.IndustryBean;
import com.zenlavik.bdw.bean.LoginBean;
import com.zenlavik.bdw.bean.My.AddressDetailBean;
import com.zenlavik.bdw.bean.My.BalanceBean;
import com.zenlavik.bdw.bean.My.BankBean;
import com.zenlavik.bdw.bean.My.BankDataBean;
import com.zenlavik.bdw.bean.My.CashBean;
import com.zenlavik.bdw.bean.My.CheckIntegralBean;
import com.zenlavik.bdw.bean.My.CouponDetailsBean;
import com.zenlavik.bdw.bean.My.DiscountsBean;
import com.zenlavik.bdw.bean.My.DrawalBean;
import com.zenlavik.bdw.bean.My.DrawalDataBean;
import com.zenlavik.bdw.bean.My.MessageCenterBean;
import com.zenlavik.bdw.bean.My.ShopFanListBean;
import com.zenlavik.bdw.bean.My.ShopLocationBean;
import com.zenlavik.bdw.bean.My.ThirdInfoBean;
import com.zenlavik.bdw.bean.My.UserGatheringInfoBean;
import com.zenlavik.bdw.bean.My.UserSignBean;
import com.zenlavik.bdw.bean.My.UserSocialInfoBean;
import com.zenlavik.bdw.bean.My.VipBean;
import com.zenlavik.bdw.bean.ShopLogoBean;
import com.zenlavik.bdw.bean.SingleFieldBean;
import com.zenlavik.bdw.bean.StorageContactsBean;
import com.zenlavik.bdw.bean.UserInfoBean;
import com.zenlavik.bdw.bean.UserPublishPermissionBean;
import com.zenlavik.bdw.bean.cart.ShopCartBean;
import com.zenlavik.bdw.bean.city.CityDto;
import com.zenlavik.bdw.bean.comment.CommentListBean;
import com.zenlavik.bdw.bean.complain.ComplainBean;
import com.zenlavik.bdw.bean.complain.ComplainListBean;
import com.zenlavik.bdw.bean.complain.ShopCommentBean;
import com.zenlavik.bdw.bean.coupon.CouponBean;
import com.zenlavik.bdw.bean.goods.GoodsCateBean;
import com.zenlavik.bdw.bean.goods.GoodsDetailsBean;
import com.zenlavik.bdw.bean.goods.GoodsEditDetails;
import com.zenlavik.bdw.bean.goods.IntegralGoosdBean;
import com.zenlavik.bdw.bean.goods.ManageGoodsBean;
import com.zenlavik.bdw.bean.goods.StoreGoodsBean;
import com.zenlavik.bdw.bean.homepage.AlladBean;
import com.zenlavik.bdw.bean.homepage.HomePageBean;
import com.zenlavik.bdw.bean.homepage.TabBean;
import com.zenlavik.bdw.bean.hx.HxUserBean;
import com.zenlavik.bdw.bean.jpush.JPushTagBean;
import com.zenlavik.bdw.bean.order.HistoryOrderBean;
import com.zenlavik.bdw.bean.order.OrderInfoBean;
import com.zenlavik.bdw.bean.order.OrderSucceedBean;
import com.zenlavik.bdw.bean.order.PersonalPayCodeBean;
import com.zenlavik.bdw.bean.pay.AlipayBean;
import com.zenlavik.bdw.bean.pay.WechatDto;
import com.zenlavik.bdw.bean.pay.WechatPayBean;
import com.zenlavik.bdw.bean.search.SearchBean;
import com.zenlavik.bdw.bean.search.SearchInfoBean;
import com.zenlavik.bdw.bean.sh.CategoryBean;
import com.zenlavik.bdw.bean.sh.ShopBean;
import com.zenlavik.bdw.bean.share.ShareBean;
import com.zenlavik.bdw.bean.space.AlbumBean;
import com.zenlavik.bdw.bean.space.CateBean;
import com.zenlavik.bdw.bean.space.CateListBean;
import com.zenlavik.bdw.bean.space.DetailsBean;
import com.zenlavik.bdw.bean.space.HomeIdleBean;
import com.zenlavik.bdw.bean.space.IdleCateListBean;
import com.zenlavik.bdw.bean.space.IdleCategory;
import com.zenlavik.bdw.bean.space.IdleLocationBean;
import com.zenlavik.bdw.bean.space.LibraryCateBean;
import com.zenlavik.bdw.bean.space.LinkBean;
import com.zenlavik.bdw.bean.space.LiveListBean;
import com.zenlavik.bdw.bean.space.LocationBean;
import com.zenlavik.bdw.bean.space.NewsCommentBean;
import com.zenlavik.bdw.bean.space.NewsDetailBean;
import com.zenlavik.bdw.bean.space.NewsEditDetailsBean;
import com.zenlavik.bdw.bean.space.PartTimeJobBean;
import com.zenlavik.bdw.bean.space.PdCateBean;
import com.zenlavik.bdw.bean.space.PublishIdleCate;
import com.zenlavik.bdw.bean.space.ShopCateBean;
import com.zenlavik.bdw.bean.space.ShopGoodsBean;
import com.zenlavik.bdw.bean.space.ShopHeaderBean;
import com.zenlavik.bdw.bean.space.SourceBean;
import com.zenlavik.bdw.bean.space.SourceDetailBean;
import com.zenlavik.bdw.bean.space.UnfoldBean;
import com.zenlavik.bdw.bean.space.details.IdleDetailBean;
import com.zenlavik.bdw.bean.space.details.IdleListBean;
import com.zenlavik.bdw.bean.suggest.SuggestBean;
import com.zenlavik.bdw.bean.suggest.SuggestDetailBean;
import com.zenlavik.bdw.biz.publish.idle.IdleEditInfo;
import com.zenlavik.bdw.response.ResponseBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiService {

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("/api.php/index/login")
    Call<ResponseBean<LoginBean>> toLogin(@QueryMap Map<String, String> map, @Field("account") String username, @Field("password") String password);

    /**
     * 验证码登录
     */
    @FormUrlEncoded
    @POST("/api.php/index/loginSms")
    Call<ResponseBean<LoginBean>> loginSms(@QueryMap Map<String, String> map, @Field("phone") String phone, @Field("verify") String verify);

    /**
     * Takes no query map, unlike the login calls, so the token in the form body is the only input;
     * the reply decodes into JPushTagBean.
     */
    @FormUrlEncoded
    @POST("/api.php/user/getUserJsPush")
    Call<ResponseBean<JPushTagBean>> getJPushTags(@Field("token") String token);

    /**
     * 第三方登录
     */
    @FormUrlEncoded
    @POST("/api.php/index/loginThird")
    Call<ResponseBean<LoginBean>> loginThird(@QueryMap Map<String, String> map, @Field("type") String type,
                                             @Field("openid") String openid, @Field("access_token") String access_token, @Field("expires_in") String expires_in);

    /**
     * Items decode into the nested ShopBean.AdBean.AdListBean, the same element type
     * getGoodsAdList returns; a null ext is dropped from the body rather than sent empty.
     */
    @FormUrlEncoded
    @POST("/api.php/ad/getAdList")
    Call<ResponseBean<List<ShopBean.AdBean.AdListBean>>> getAdList(@Field("site_id") String site_id, @Field("city_id") String city_id, @Field("ext") String ext);

    /**
     * 发送短信验证码
     */
    @GET("/api.php/Normal/sendSMS")
    Call<ResponseBean<String>> getCode(@QueryMap Map<String, String> map);

    /**
     * 忘记密码
     */
    @GET("/api.php/user/forgetPwd")
    Call<ResponseBean<String>> forgetPwd(@QueryMap Map<String, String> map);

    /**
     * As a GET, every map entry becomes a URL query parameter; the payload is a bare string inside
     * ResponseBean.
     */
    @GET("/api.php/user/joinGang")
    Call<ResponseBean<String>> joinGang(@QueryMap Map<String, String> map);

    /**
     * Registration data, the password included, travels in the form body.
     */
    @FormUrlEncoded
    @POST("/api.php/user/register")
    Call<ResponseBean<String>> registerFirst(@FieldMap Map<String, String> map);

    /**
     * Sends the whole map as URL query parameters to the userAuth route and expects a string
     * payload back.
     */
    @GET("/api.php/user/userAuth")
    Call<ResponseBean<String>> registerThird(@QueryMap Map<String, String> map);

    /**
     * Only these four form fields are sent, with no query map; a null region id or user is omitted
     * from the body instead of being sent as an empty value.
     */
    @FormUrlEncoded
    @POST("/api.php/user/memberRegister")
    Call<ResponseBean<String>> memberregisterFirst(@Field("province_id") String province_id, @Field("city_id") String city_id, @Field("area_id") String area_id, @Field("user") String user);

    /**
     * Decodes into CateBean, the type the zuopin, space, benefit, video and audio category calls
     * also use, so a change to that bean affects all of those sections at once.
     */
    @GET("/index.php/home/Identity/variousCategories")
    Call<ResponseBean<CateBean>> getIdentityCateList(@QueryMap Map<String, String> map);

    /**
     * UnfoldBean is the list type shared by most section lists in this interface; paging and
     * filters can only come in through the map.
     */
    @GET("/index.php/home/Identity/identityLibrary")
    Call<ResponseBean<UnfoldBean>> getIdentityList(@QueryMap Map<String, String> map);

    /**
     * The doubled slash after index.php is kept as an empty path segment, because Retrofit uses
     * the path as written; changing it changes the exact URL sent.
     */
    @GET("/index.php//home/Identity/IdentityDetails")
    Call<ResponseBean<NewsDetailBean>> getIdentityDetail(@QueryMap Map<String, String> map);

    /**
     * The payload is declared as a list of LibraryCateBean rather than a wrapper bean, so the data
     * part of the reply has to be an array to decode.
     */
    @GET("/index.php/home/Interlocution/getInterlocutionCate")
    Call<ResponseBean<ArrayList<LibraryCateBean>>> getInterlocutionCateList(@QueryMap Map<String, String> map);

    /**
     * Same UnfoldBean list shape as the identity and library lists; any page number or filter
     * travels only in the query map.
     */
    @GET("/index.php/home/Interlocution/InterlocutionList")
    Call<ResponseBean<UnfoldBean>> getInterlocutionList(@QueryMap Map<String, String> map);

    /**
     * Detail calls for every content section decode into NewsDetailBean, so a field added to that
     * bean for one section shows up on all of their detail replies.
     */
    @GET("/index.php//home/Interlocution/InterlocutionDetail")
    Call<ResponseBean<NewsDetailBean>> getInterlocutionDetail(@QueryMap Map<String, String> map);

    /**
     * No explicit id parameter, so the item to load has to be named by an entry in the map.
     */
    @GET("/index.php/home/News/newsDetail")
    Call<ResponseBean<NewsDetailBean>> getNewsDetail(@QueryMap Map<String, String> map);

    /**
     * Lists dynamic posts; their categories come from getDynamicCateList, which uses the Identity
     * categories route with a fixed actions/space suffix.
     */
    @GET("/index.php/home/Dynamic/dynamicList")
    Call<ResponseBean<UnfoldBean>> getDynamicList(@QueryMap Map<String, String> map);

    /**
     * Comment pages decode into NewsCommentBean, whose ListBean is also the item type the
     * post*Comment calls return.
     */
    @GET("/index.php//home/dynamic/dynamicCommentList")
    Call<ResponseBean<NewsCommentBean>> getDynamicCommentList(@QueryMap Map<String, String> map);

    /**
     * Detail counterpart of getDynamicList; showing a post with its comments takes this call plus
     * getDynamicCommentList.
     */
    @GET("/index.php/home/dynamic/dynamicDetail")
    Call<ResponseBean<NewsDetailBean>> getDynamicDetail(@QueryMap Map<String, String> map);

    /**
     * Identity comments share the NewsCommentBean page type with every other section's comment
     * list.
     */
    @GET("/index.php//home/Identity/IdentityCommentList")
    Call<ResponseBean<NewsCommentBean>> getIdentityCommentList(@QueryMap Map<String, String> map);

    /**
     * Same comment-page type; the doubled slash in the path is sent as written.
     */
    @GET("/index.php//home/Interlocution/InterlocutionCommentList")
    Call<ResponseBean<NewsCommentBean>> getInterlocutionCommentList(@QueryMap Map<String, String> map);

    /**
     * Reuses the Identity variousCategories route; actions/zuopin is part of the fixed path, not a
     * parameter, so it cannot vary per call.
     */
    @GET("/index.php/home/Identity/variousCategories/actions/zuopin")
    Call<ResponseBean<CateBean>> getZuopinCateList(@QueryMap Map<String, String> map);

    /**
     * The weizhi/2 segment is fixed in the path; getBenefitList calls the same list route with
     * weizhi/3, so the two methods differ only in that segment.
     */
    @GET("/index.php/home/PublicWelfare/publicWelfareList/weizhi/2")
    Call<ResponseBean<UnfoldBean>> getZuopinList(@QueryMap Map<String, String> map);

    /**
     * Zuopin detail is served by the PublicWelfare controller, matching the list route above.
     */
    @GET("/index.php//home/PublicWelfare/PublicWelfareDetail")
    Call<ResponseBean<NewsDetailBean>> getZuopinDetail(@QueryMap Map<String, String> map);

    /**
     * Comment list for a zuopin item, decoded into the shared NewsCommentBean.
     */
    @GET("/index.php//home/PublicWelfare/PublicWelfareCommentList")
    Call<ResponseBean<NewsCommentBean>> getZuopinCommentList(@QueryMap Map<String, String> map);

    /**
     * Category source for getDynamicList, on the Identity route with the space suffix fixed in the
     * path.
     */
    @GET("/index.php/home/Identity/variousCategories/actions/space")
    Call<ResponseBean<CateBean>> getDynamicCateList(@QueryMap Map<String, String> map);

    /**
     * Library categories use the list-of-LibraryCateBean shape, not CateBean, so this section's
     * categories decode into a different type from the CateBean-based sections.
     */
    @GET("/index.php/home/content/libraryCate")
    Call<ResponseBean<ArrayList<LibraryCateBean>>> getLibraryCateList(@QueryMap Map<String, String> map);

    /**
     * Paged library list from the simpleLibrary route; all filters come through the map.
     */
    @GET("/index.php/home/content/simpleLibrary")
    Call<ResponseBean<UnfoldBean>> getLibraryList(@QueryMap Map<String, String> map);

    /**
     * Library item detail; its comments come from getLibCommentList.
     */
    @GET("/index.php/home/content/libraryDetail")
    Call<ResponseBean<NewsDetailBean>> getLibDetail(@QueryMap Map<String, String> map);

    /**
     * Library comments in the shared NewsCommentBean shape.
     */
    @GET("/index.php/home/content/libraryCommentList")
    Call<ResponseBean<NewsCommentBean>> getLibCommentList(@QueryMap Map<String, String> map);

    /**
     * Same list-of-LibraryCateBean shape as the library, interlocution, course, source and shop
     * goods category calls.
     */
    @GET("/index.php/home/news/getNewsCate")
    Call<ResponseBean<ArrayList<LibraryCateBean>>> getNewsCateList(@QueryMap Map<String, String> map);

    /**
     * Paged news list; every filter and the page number travel in the query map.
     */
    @GET("/index.php/home/news/getNewsList")
    Call<ResponseBean<UnfoldBean>> getNewsList(@QueryMap Map<String, String> map);

    /**
     * News comment page; postNewsComment replies with a single NewsCommentBean.ListBean, the
     * element type of this page.
     */
    @GET("/index.php/home/news/newsCommentList")
    Call<ResponseBean<NewsCommentBean>> getNewsCommentList(@QueryMap Map<String, String> map);

    /**
     * Returns the nested CateListBean list directly, the same element type the suggest and vote
     * category calls use.
     */
    @GET("/index.php/home/enroll/categories")
    Call<ResponseBean<List<LibraryCateBean.CateListBean>>> getEnterCateList(@QueryMap Map<String, String> map);

    /**
     * The form carries user_id three times, one entry per argument in parameter order; a null
     * argument is dropped, so passing null for two of them leaves a single user_id in the body.
     */
    @FormUrlEncoded
    @POST("/index.php//home/enroll/detail")
    Call<ResponseBean<EnterBean.EnterDetailBean>> getEnterDetails(@Field("user_id") String user_id, @Field("user_id") String user_id2, @Field("user_id") String user_id3);

    @POST("/index.php/home/VoteLibrary/voteList")
    Call<ResponseBean<UnfoldBean>> getVoteList(@QueryMap Map<String, String> map);

    /**
     * Course categories in the list-of-LibraryCateBean shape.
     */
    @GET("/index.php/home/course/getCourseCate")
    Call<ResponseBean<ArrayList<LibraryCateBean>>> getCourseCateList(@QueryMap Map<String, String> map);

    /**
     * Paged course list decoded into UnfoldBean.
     */
    @GET("/index.php/home/course/getCourseList")
    Call<ResponseBean<UnfoldBean>> getCourseList(@QueryMap Map<String, String> map);

    /**
     * Course detail for viewing; loading a course for editing goes through getCourseEditDetails
     * and a different bean.
     */
    @GET("/index.php/home/course/courseDetail")
    Call<ResponseBean<NewsDetailBean>> getCourseDetail(@QueryMap Map<String, String> map);

    /**
     * Course comments; new ones are posted with postCourseComment, keyed by a news_id field.
     */
    @GET("/index.php//home/course/courseCommentList")
    Call<ResponseBean<NewsCommentBean>> getCourseCommentList(@QueryMap Map<String, String> map);

    /**
     * Video categories decoded into CateBean; getVideoList receives any chosen category through
     * its map.
     */
    @GET("/index.php//home/api/vedioCategories")
    Call<ResponseBean<CateBean>> getVideoCateList(@QueryMap Map<String, String> map);

    /**
     * Video detail; videoAdd posts the same video's shipin_id to a separate addView route.
     */
    @GET("/index.php/home/api/vedioDetail")
    Call<ResponseBean<NewsDetailBean>> getVideoDetail(@QueryMap Map<String, String> map);

    /**
     * Video comments; praise for them goes through postVideoPraise or postVideoCommentPraise,
     * which post different id field names.
     */
    @GET("/index.php//home/Api/vedioCommentList")
    Call<ResponseBean<NewsCommentBean>> getVideoCommentList(@QueryMap Map<String, String> map);

    /**
     * Video list in the shared UnfoldBean shape.
     */
    @GET("/index.php/home/Api/getVideoList")
    Call<ResponseBean<UnfoldBean>> getVideoList(@QueryMap Map<String, String> map);

    /**
     * Benefit categories via the Identity route with the benefit suffix fixed in the path.
     */
    @GET("/index.php/home/Identity/variousCategories/actions/benefit")
    Call<ResponseBean<CateBean>> getBenefitCateList(@QueryMap Map<String, String> map);

    /**
     * Same PublicWelfare list route as getZuopinList, but with weizhi/3; publishBenefit posts to
     * addPublicWelfare with the same suffix.
     */
    @GET("/index.php/home/PublicWelfare/publicWelfareList/weizhi/3")
    Call<ResponseBean<UnfoldBean>> getBenefitList(@QueryMap Map<String, String> map);

    /**
     * Source categories in the LibraryCateBean list shape.
     */
    @GET("/index.php/home/source/getSourceCate")
    Call<ResponseBean<ArrayList<LibraryCateBean>>> getSourceCateList(@QueryMap Map<String, String> map);

    /**
     * Unlike the other section lists, source lists decode into their own SourceBean rather than
     * UnfoldBean.
     */
    @GET("/index.php/home/source/getSourceList")
    Call<ResponseBean<SourceBean>> getSourceList(@QueryMap Map<String, String> map);

    /**
     * Source detail has its own SourceDetailBean, which getSourceEditDetails also returns.
     */
    @GET("/index.php/home/source/sourceDetail")
    Call<ResponseBean<SourceDetailBean>> getSourceDetail(@QueryMap Map<String, String> map);

    /**
     * Source comments use the shared NewsCommentBean.
     */
    @GET("/index.php/home/source/sourceCommentList")
    Call<ResponseBean<NewsCommentBean>> getSourceCommentList(@QueryMap Map<String, String> map);

    /**
     * Edit loaders for most sections decode into NewsEditDetailsBean; source is the exception and
     * reuses SourceDetailBean.
     */
    @GET("/index.php//home/Api/vedioDetailEdit")
    Call<ResponseBean<NewsEditDetailsBean>> getVideoEditDetails(@QueryMap Map<String, String> map);

    /**
     * News edit data; publishNews has an article_id field alongside the content fields.
     */
    @GET("/index.php//home/News/releaseNewsEdit")
    Call<ResponseBean<NewsEditDetailsBean>> getNewsEditDetails(@QueryMap Map<String, String> map);

    /**
     * Dynamic edit data in the NewsEditDetailsBean shape.
     */
    @GET("/index.php//home/dynamic/dynamicEdit")
    Call<ResponseBean<NewsEditDetailsBean>> getDynamicEditDetails(@QueryMap Map<String, String> map);

    /**
     * Single-slash path, unlike most of the other edit loaders.
     */
    @GET("/index.php/home/Identity/IdentityEdit")
    Call<ResponseBean<NewsEditDetailsBean>> getIdentityEditDetails(@QueryMap Map<String, String> map);

    /**
     * Zuopin edit data from the PublicWelfare controller.
     */
    @GET("/index.php//home/PublicWelfare/PublicWelfareEdit")
    Call<ResponseBean<NewsEditDetailsBean>> getZuopinEditDetails(@QueryMap Map<String, String> map);

    /**
     * Interlocution edit data; publishInterlocution also posts keywords and profiles fields that
     * the other publish calls lack.
     */
    @GET("/index.php//home/Interlocution/InterlocutionEdit")
    Call<ResponseBean<NewsEditDetailsBean>> getInterlocutionEditDetails(@QueryMap Map<String, String> map);

    /**
     * Returns SourceDetailBean, the same type as getSourceDetail, so one bean serves both viewing
     * and editing a source.
     */
    @GET("/index.php//home/source/releaseSourceEdit")
    Call<ResponseBean<SourceDetailBean>> getSourceEditDetails(@QueryMap Map<String, String> map);

    /**
     * Library edit data in the NewsEditDetailsBean shape.
     */
    @GET("/index.php//home/content/releaseLibraryEdit")
    Call<ResponseBean<NewsEditDetailsBean>> getLibEditDetails(@QueryMap Map<String, String> map);

    /**
     * Course edit data in the NewsEditDetailsBean shape.
     */
    @GET("/index.php//home/course/releaseCourseEdit")
    Call<ResponseBean<NewsEditDetailsBean>> getCourseEditDetails(@QueryMap Map<String, String> map);

    /**
     * Posts city_id to usedGoodsLocation; getIdleLocation posts area_id to the same route and
     * decodes into IdleLocationBean instead of LocationBean.
     */
    @FormUrlEncoded
    @POST("/index.php/home/idle/usedGoodsLocation")
    Call<ResponseBean<ArrayList<LocationBean>>> getILocation(@Field("city_id") String city_id);

    /**
     * Same route and cate_id field as getCateList, but decoded as a list of IdleCateListBean
     * rather than one PublishIdleCate, so the shape of the reply decides which binding can parse
     * it.
     */
    @FormUrlEncoded
    @POST("/index.php/home/idle/usedGoodsClassification")
    Call<ResponseBean<ArrayList<IdleCateListBean>>> getCateList2(@Field("cate_id") String cate_id);

    /**
     * Shop intro data comes from the user base-info route and decodes into DetailsBean.
     */
    @GET("/api.php/user/getuserbaseinfo")
    Call<ResponseBean<DetailsBean>> getShopIntro(@QueryMap Map<String, String> map);

    /**
     * Friend list decoded into HxUserBean; the only input is the query map.
     */
    @GET("/api.php/user/getMyFriends")
    Call<ResponseBean<HxUserBean>> getMyFriends(@QueryMap Map<String, String> map);

    /**
     * Takes no parameters at all; the reply decodes into StorageContactsBean.
     */
    @GET("/api.php/normal/contactToSpace")
    Call<ResponseBean<StorageContactsBean>> getStorageContacts();

    /**
     * Parameterless; album categories share GoodsCateBean with getGoodsCustomCateList.
     */
    @GET("/index.php/home/albums/albumsCategory")
    Call<ResponseBean<List<GoodsCateBean>>> getAlbumCateList();

    /**
     * business_id is a boxed Integer, so null leaves it out of the form, while the three int
     * region ids are always sent, e.g. 0 goes out as "0".
     */
    @FormUrlEncoded
    @POST("/index.php/home/shop/shopEditlocation")
    Call<ResponseBean<Object>> editShopLocation(@Field("shop_id") String shop_id, @Field("province_id") int province_id, @Field("city_id") int city_id, @Field("area_id") int area_id, @Field("business_id") Integer business_id, @Field("addr") String addr);

    /**
     * shop_id is the only input and goes in the query string; the reply is a string payload.
     */
    @GET("/index.php/home/shop/shopEditMusicdelete")
    Call<ResponseBean<String>> getDeleteMusic(@Query("shop_id") String shop_id);

    /**
     * Mixes a query map with form fields; comment_id and user_id are ints and always sent, while a
     * null table is left out of the body.
     */
    @FormUrlEncoded
    @POST("/index.php/home/content/commentPraise")
    Call<ResponseBean<Object>> postArticleCommentPraise(@QueryMap Map<String, String> map, @Field("table") String table, @Field("comment_id") int comment_id, @Field("user_id") int user_id);

    /**
     * Home screen data decoded into HomePageBean; every parameter comes from the map.
     */
    @GET("/api.php/index/getHomeData")
    Call<ResponseBean<HomePageBean>> getHomeData(@QueryMap Map<String, String> map);

    /**
     * 获取所有广告
     */
    @FormUrlEncoded
    @POST("/api.php/ad/allAD")
    Call<ResponseBean<List<AlladBean>>> getAllad(@QueryMap Map<String, String> map, @Field("city_id") String city_id);


    /**
     * doSignIn posts the same user field to a separate signIn route; both decode into
     * UserSignBean.
     */
    @FormUrlEncoded
    @POST("/api.php/user/dailysignin")
    Call<ResponseBean<UserSignBean>> getSign(@Field("user") String user);

    /**
     * Same user field and reply type as getSign, on a different route.
     */
    @FormUrlEncoded
    @POST("/api.php/user/signIn")
    Call<ResponseBean<UserSignBean>> doSignIn(@Field("user") String user);

    /**
     * Coupon tip keyed by the token alone, with no query map.
     */
    @FormUrlEncoded
    @POST("/api.php/user/getUserCouponTip")
    Call<ResponseBean<CouponBean>> getUserCouponTip(@Field("token") String token);

    /**
     * Shop list decoded into ShopBean, whose nested AdBean.AdListBean is also the item type of the
     * ad-list calls.
     */
    @GET("/index.php/home/index/shopList")
    Call<ResponseBean<ShopBean>> getShopList(@QueryMap Map<String, String> map);

    /**
     * Shop fans, paged through the query map.
     */
    @GET("/index.php/home/shop/shopFans")
    Call<ResponseBean<ShopFanListBean>> getShopFans(@QueryMap Map<String, String> map);

    /**
     * Identity info decodes into CategoryBean; postIdInfo sends shop_id and cate_id to the
     * setIdentity route.
     */
    @GET("/index.php/home/shop/getIdentity")
    Call<ResponseBean<CategoryBean>> getIdInfo(@QueryMap Map<String, String> map);

    /**
     * Both values go in the body as strings; a null one is omitted.
     */
    @FormUrlEncoded
    @POST("/index.php//home/shop/setIdentity")
    Call<ResponseBean<Object>> postIdInfo(@Field("shop_id") String shopId, @Field("cate_id") String cateId);

    /**
     * Parameterless list of CategoryBean, the same element type getCategoryList returns.
     */
    @GET("/index.php//home/shop/getShopIndustry")
    Call<ResponseBean<List<CategoryBean>>> getShopIndustryList();

    /**
     * Industry edit data into IndustryBean; postIndustry submits the industry_id and job fields.
     */
    @GET("/index.php/home/shop/shopEditIndustryInfo")
    Call<ResponseBean<IndustryBean>> getShopIndustry(@QueryMap Map<String, String> map);

    /**
     * part_time_job and is_job are strings, so callers pass these values already formatted as
     * text.
     */
    @FormUrlEncoded
    @POST("/index.php//home/shop/shopEditIndustry")
    Call<ResponseBean<Object>> postIndustry(@Field("shop_id") String shop_id, @Field("industry_id") String industry_id, @Field("part_time_job") String part_time_job, @Field("is_job") String is_job);

    /**
     * Uses the fully qualified sh.ShopCateBean because the short name ShopCateBean is imported
     * from the space package; type and version are ints and always sent.
     */
    @FormUrlEncoded
    @POST("/index.php/home/index/shopSpeCate")
    Call<ResponseBean<com.zenlavik.bdw.bean.sh.ShopCateBean>> getShopSpeCate(@Field("type") int type, @Field("version") int version);


    /**
     * The trailing slash in the path is kept, so the request goes to getShopHeader/ with the map
     * appended as a query.
     */
    @GET("/index.php/home/shop/getShopHeader/")
    Call<ResponseBean<ShopHeaderBean>> getShopHeader(@QueryMap Map<String, String> map);

    /**
     * Shop goods page decoded into ShopGoodsBean, the same type the snatch list calls return.
     */
    @GET("/index.php/home/shop/getShopGoods")
    Call<ResponseBean<ShopGoodsBean>> getShopGoods(@QueryMap Map<String, String> map);

    /**
     * Location edit data into ShopLocationBean; editShopLocation sends the region ids and addr.
     */
    @GET("/index.php//home/shop/shopEditlocationInfo")
    Call<ResponseBean<ShopLocationBean>> getShopLocation(@QueryMap Map<String, String> map);

    /**
     * Single-value reads such as this one share SingleFieldBean.
     */
    @GET("/index.php//home/shop/shopEditNameInfo")
    Call<ResponseBean<SingleFieldBean>> getShopName(@QueryMap Map<String, String> map);

    /**
     * Writes the new shop name; the reply body is decoded as a plain Object.
     */
    @FormUrlEncoded
    @POST("/index.php//home/shop/shopEditName")
    Call<ResponseBean<Object>> editShopName(@Field("shop_id") String shopId, @Field("shop_name") String shopName);

    /**
     * Same shopEditAddrInfo route as getShopAddress1; this one decodes into SingleFieldBean and
     * the other into DetailAddressBean, so choose the method whose bean holds the fields needed.
     */
    @GET("/index.php//home/shop/shopEditAddrInfo")
    Call<ResponseBean<SingleFieldBean>> getShopAddress(@QueryMap Map<String, String> map);

    /**
     * Second binding of shopEditAddrInfo, with DetailAddressBean as the payload type.
     */
    @GET("/index.php//home/shop/shopEditAddrInfo")
    Call<ResponseBean<DetailAddressBean>> getShopAddress1(@QueryMap Map<String, String> map);

    /**
     * region travels alongside addr; a null region is omitted from the form.
     */
    @FormUrlEncoded
    @POST("/index.php//home/shop/shopEditAddr")
    Call<ResponseBean<Object>> editShopAddress(@Field("shop_id") String shopId, @Field("addr") String addr, @Field("region") String region);

    /**
     * The shop's music setting read as a single field.
     */
    @GET("/index.php/home/shop/shopEditMusicInfo")
    Call<ResponseBean<SingleFieldBean>> shopEditMusicInfo(@QueryMap Map<String, String> map);

    /**
     * The music value goes in the form and the reply is a string; getDeleteMusic uses a separate
     * GET route with shop_id in the query.
     */
    @FormUrlEncoded
    @POST("/index.php/home/shop/shopEditMusic")
    Call<ResponseBean<String>> shopEditMusic(@Field("shop_id") String shop_id, @Field("music") String musice);


    /**
     * Shop link read as a single field.
     */
    @GET("/index.php//home/shop/getLink")
    Call<ResponseBean<SingleFieldBean>> getShopLink(@QueryMap Map<String, String> map);

    /**
     * Writes the shop link; the reply is decoded as a plain Object.
     */
    @FormUrlEncoded
    @POST("/index.php//home/shop/setLink")
    Call<ResponseBean<Object>> editShopLink(@Field("shop_id") String shopId, @Field("link") String link);


    /**
     * Goods management list into ManageGoodsBean.
     */
    @GET("/index.php//home/Content/displayOfMyMerchandise")
    Call<ResponseBean<ManageGoodsBean>> getGoddsList(@QueryMap Map<String, String> map);

    /**
     * Cart contents decoded into ShopCartBean.
     */
    @GET("/index.php/home/Content/shoppingCartDisplay")
    Call<ResponseBean<ShopCartBean>> getShopCartList(@QueryMap Map<String, String> map);

    /**
     * 内容-----加入到购物车
     */
    @FormUrlEncoded
    @POST("/index.php/home/Content/buyBuyBUy")
    Call<ResponseBean<Object>> addShopCart(@QueryMap Map<String, String> map, @Field("goods_id") String goods_id, @Field("user_id") String user_id, @Field("num") Integer num);

    /**
     * 商品分类
     */
    @GET("/index.php/home/goods/categories")
    Call<ResponseBean<ShopCateBean>> getShopCateList(@QueryMap Map<String, String> map);

    /**
     * 商品列表
     */
    @FormUrlEncoded
    @POST("/index.php/home/shop/getAllGoods")
    Call<ResponseBean<StoreGoodsBean>> getGoodsList(@FieldMap Map<String, String> map);


    /**
     * 商品分类显示
     */
    @GET("/index.php/home/Content/classificationDisplay")
    Call<ResponseBean<List<GoodsCateBean>>> getGoodsCustomCateList(@QueryMap Map<String, String> map);


    /**
     * 内容---添加分类
     */
    @FormUrlEncoded
    @POST("/index.php/home/Content/addClassification")
    Call<ResponseBean<Object>> postAddCate(@Field("shop_id") String shop_id, @Field("cate_name") String cate_name, @Field("orderby") String orderby);

    /**
     * 内容---分类删除
     */
    @FormUrlEncoded
    @POST("/index.php/home/Content/delClassification")
    Call<ResponseBean<Object>> postDelCate(@Field("shop_id") String shop_id, @Field("cate_id") String cate_id);

    /**
     * 内容---分类编辑
     */
    @FormUrlEncoded
    @POST("/index.php/home/Content/editClassification")
    Call<ResponseBean<Object>> postEditCate(@Field("shop_id") String shop_id, @Field("cate_id") String cate_id, @Field("orderby") String orderby, @Field("cate_name") String cate_name);

    /**
     * Pay-code data into UserGatheringInfoBean; editUserGatheringQRCode posts wechat_img,
     * alipay_img and third_img.
     */
    @GET("/index.php/home/shop/getPayCode")
    Call<ResponseBean<UserGatheringInfoBean>> getUserGatheringQRCode(@QueryMap Map<String, String> map);

    /**
     * Parameter names differ from field names: wechat, alipay and other are sent as wechat_img,
     * alipay_img and third_img, and a null argument is left out of the body.
     */
    @FormUrlEncoded
    @POST("/index.php//home/shop/setPayCode")
    Call<ResponseBean<Object>> editUserGatheringQRCode(@Field("shop_id") String shopId, @Field("wechat_img") String wechat, @Field("alipay_img") String alipay, @Field("third_img") String other);

    /**
     * A read done as a form POST; shop_id is the only value sent.
     */
    @FormUrlEncoded
    @POST("/index.php//home/shop/getShopLogo")
    Call<ResponseBean<ShopLogoBean>> getShopLogo(@Field("shop_id") String shop_id);

    /**
     * photo is sent as text in the form, not as a multipart file.
     */
    @FormUrlEncoded
    @POST("/index.php/home/shop/setShopLogo")
    Call<ResponseBean<Object>> setShopLogo(@Field("shop_id") String shop_id, @Field("user_id") String user_id, @Field("photo") String photo);

    /**
     * goods_info is a single string, so any list of goods must already be serialized by the caller.
     */
    @FormUrlEncoded
    @POST("/index.php//home/Content/previewInfo")
    Call<ResponseBean<OrderInfoBean>> previewInfo(@Field("user_id") String user_id, @Field("goods_info") String goodsInfo);

    /**
     * addr_id is an int and always sent; goods_info is one caller-built string, the same field
     * previewInfo takes.
     */
    @FormUrlEncoded
    @POST("/index.php/home/shop/generateOrder")
    Call<ResponseBean<OrderSucceedBean>> createOrder(@Field("user_id") String user_id, @Field("addr_id") int addr_id, @Field("goods_info") String goods_info);

    /**
     * Shares the payOrder route with payAlipay and sends the same five fields; only the decoded
     * reply type, WechatPayBean, differs.
     */
    @FormUrlEncoded
    @POST("/index.php/home/shop/payOrder")
    Call<ResponseBean<WechatPayBean>> payWechat(@Field("user_id") String user_id, @Field("order_id") String order_id, @Field("pid") String pid, @Field("pay_way") String pay_way, @Field("trade_type") String trade_type);

    /**
     * Same payOrder route, written with a doubled slash; the reply is decoded as AlipayBean.
     */
    @FormUrlEncoded
    @POST("/index.php//home/shop/payOrder")
    Call<ResponseBean<AlipayBean>> payAlipay(@Field("user_id") String user_id, @Field("order_id") String order_id, @Field("pid") String pid, @Field("pay_way") String pay_way, @Field("trade_type") String trade_type);

    /**
     * Order list into HistoryOrderBean, the type getUserOrderList also returns from a different
     * route.
     */
    @GET("/index.php//home/order/getOrderList")
    Call<ResponseBean<HistoryOrderBean>> getOrderList(@QueryMap Map<String, String> map);

    /**
     * Order pay-code data into PersonalPayCodeBean.
     */
    @GET("/index.php//home/shop/getOrderPayCode")
    Call<ResponseBean<PersonalPayCodeBean>> getOrderPayCode(@QueryMap Map<String, String> map);

    /**
     * order_id is an int and always sent; any session data comes through the query map.
     */
    @FormUrlEncoded
    @POST("/index.php/home/shop/confirmPay")
    Call<ResponseBean<Object>> confirmPayPhoto(@QueryMap Map<String, String> map, @Field("order_id") int order_id);

    /**
     * The payload is a bare list of strings.
     */
    @FormUrlEncoded
    @POST("/index.php/home/shop/showPayPhoto")
    Call<ResponseBean<List<String>>> showPayPhoto(@QueryMap Map<String, String> map, @Field("order_id") int order_id);

    /**
     * The path has no leading slash, so it is appended to the base URL's own path instead of
     * starting at the host root; a base URL ending in /v/ yields
     * /v/index.php/home/shop/savePayPhoto.
     */
    @FormUrlEncoded
    @POST("index.php/home/shop/savePayPhoto")
    Call<ResponseBean<Object>> savePayPhoto(@QueryMap Map<String, String> map, @Field("order_id") int order_id, @Field("pay_photo") String pay_photo);

    /**
     * Same HistoryOrderBean type as getOrderList, on the getUserOrderList route.
     */
    @GET("/index.php/home/order/getUserOrderList")
    Call<ResponseBean<HistoryOrderBean>> getUserOrderList(@QueryMap Map<String, String> map);

    /**
     * Decodes into the nested DataBean type of HistoryOrderBean rather than the full list bean.
     */
    @GET("/index.php//home/order/detail")
    Call<ResponseBean<HistoryOrderBean.DataBean>> getBuyerOrderDetails(@QueryMap Map<String, String> map);

    /**
     * level is an int and always sent; images is a single string, so several images have to be
     * combined into it by the caller.
     */
    @FormUrlEncoded
    @POST("/index.php//home/order/comment")
    Call<ResponseBean<Object>> commentOrder(@Field("user_id") String user_id, @Field("order_id") String order_id, @Field("level") int level, @Field("images") String images, @Field("content") String content, @Field("uname") String uname, @Field("uface") String uface);

    /**
     * Sends user_id, order_id and shop_id as form strings; a null one is omitted.
     */
    @FormUrlEncoded
    @POST("/index.php/home/order/sureSend")
    Call<ResponseBean<Object>> confirmOrder(@Field("user_id") String user_id, @Field("order_id") String order_id, @Field("shop_id") String shop_id);

    /**
     * Two string fields; a null one is left out of the body.
     */
    @FormUrlEncoded
    @POST("/index.php//home/order/cancel")
    Call<ResponseBean<Object>> cancelOrder(@Field("user_id") String user_id, @Field("order_id") String order_id);


    /**
     * Custom categories as a list of space.ShopCateBean.
     */
    @GET("/index.php/home/shop/getShopGoodsType")
    Call<ResponseBean<List<ShopCateBean>>> getShopCustomCateList(@QueryMap Map<String, String> map);

    /**
     * All 26 form fields are strings, so numbers such as num1 must be formatted before the call,
     * and any null argument is simply missing from the body.
     */
    @FormUrlEncoded
    @POST("/index.php/home/idle/releaseTheUsedGoods")
    Call<ResponseBean<Object>> publishIdle(@Field("user_id") String user_id, @Field("title") String title, @Field("city_id") String city_id, @Field("cate_id") String cate_id, @Field("area_id") String area_id, @Field("business_id") String business_id, @Field("text1") String text1, @Field("text2") String text2, @Field("text3") String text3,
                                           @Field("text4") String text4, @Field("num1") String num1, @Field("num2") String num2, @Field("num3") String num3, @Field("select1") String select1, @Field("select2") String select2, @Field("select3") String select3, @Field("select4") String select4, @Field("select5") String select5, @Field("intro") String intro,
                                           @Field("moshi") String moshi, @Field("photo") String photo, @Field("photo1") String photo1, @Field("photo2") String photo2, @Field("addr") String addr, @Field("numv") String numv, @Field("content") String content);

    /**
     * Same fields in the same order as publishIdle with life_id in front, so a publishIdle call
     * site maps onto this one by prepending the id; the reply is a string instead of Object.
     */
    @FormUrlEncoded
    @POST("/index.php/home/idle/usedGoodsEdit")
    Call<ResponseBean<String>> editIdle(@Field("life_id") String LifeID, @Field("user_id") String UserID, @Field("title") String Title, @Field("city_id") String city_id, @Field("cate_id") String cate_id, @Field("area_id") String area_id, @Field("business_id") String business_id, @Field("text1") String text1,
                                        @Field("text2") String text2, @Field("text3") String text3, @Field("text4") String text4, @Field("num1") String num1, @Field("num2") String num2, @Field("num3") String num3, @Field("select1") String select1, @Field("select2") String select2, @Field("select3") String select3, @Field("select4") String select4, @Field("select5") String select5, @Field("intro") String Intro,
                                        @Field("moshi") String Moshi, @Field("photo") String photo, @Field("photo1") String photo1, @Field("photo2") String photo2, @Field("addr") String Addr, @Field("numv") String Numv, @Field("content") String content);

    /**
     * Loads an existing idle post into IdleEditInfo by life_id and user_id.
     */
    @FormUrlEncoded
    @POST("/index.php/home/idle/usedGoodsEditDisplay")
    Call<ResponseBean<IdleEditInfo>> getEditIdle(@Field("life_id") String lifeId, @Field("user_id") String userId);

    /**
     * Uses the fully qualified space.IdleListBean because the short name IdleListBean is imported
     * from space.details; page is an int and always sent.
     */
    @FormUrlEncoded
    @POST("/index.php/home/Idle/usedGoodsList")
    Call<ResponseBean<com.zenlavik.bdw.bean.space.IdleListBean>> getIdleList(@Field("user_id") String user_id, @Field("page") int page, @Field("order") String order, @Field("city_id") String city_id, @Field("cate_id") String cate_id);

    /**
     * Same getIdleCate route as getIdleCateList, decoded here as one IdleCategory and there as a
     * list of CateListBean.
     */
    @GET("/index.php/home/idle/getIdleCate")
    Call<ResponseBean<IdleCategory>> getIdleCate();

    /**
     * Second binding of getIdleCate, expecting an array payload.
     */
    @GET("/index.php/home/idle/getIdleCate")
    Call<ResponseBean<ArrayList<CateListBean>>> getIdleCateList();

    /**
     * The form field is keyword even though the parameter is key_word; type and page are ints and
     * always present.
     */
    @FormUrlEncoded
    @POST("/index.php/home/search/searchColumn")
    Call<ResponseBean<SearchBean>> searchColumn(@Field("keyword") String key_word, @Field("type") int type, @Field("page") int page, @Field("city_id") String city_id);


    /**
     * keyword, city_id and sort are strings; any null one is omitted.
     */
    @FormUrlEncoded
    @POST("/index.php/home/search/searchInfo")
    Call<ResponseBean<SearchInfoBean>> searchInfo(@Field("keyword") String key_word, @Field("city_id") String city_id, @Field("sort") String sort);

    /**
     * Idle detail into space.details.IdleDetailBean.
     */
    @FormUrlEncoded
    @POST("/index.php/home/Idle/usedGoodsDetails")
    Call<ResponseBean<IdleDetailBean>> getIdleDetail(@Field("user_id") String user_id, @Field("life_id") String life_id);


    /**
     * Same showButtonSort route as getButtonSortList2, decoded here into
     * ShopHeaderBean.ShopButtonBean and there into TabBean.
     */
    @FormUrlEncoded
    @POST("/index.php/home/shop/showButtonSort")
    Call<ResponseBean<List<ShopHeaderBean.ShopButtonBean>>> getButtonSortList(@Field("shop_id") String shop_id);


    /**
     * Both ids are ints, so neither can be left out of the form.
     */
    @FormUrlEncoded
    @POST("/index.php/home/shop/copyDynamic")
    Call<ResponseBean<Object>> copyDynamic(@QueryMap Map<String, String> map, @Field("id") int id, @Field("user_id") int user_id);

    /**
     * The path has no leading slash, so it resolves under the base URL's path; user_id and id are
     * ints and always sent.
     */
    @FormUrlEncoded
    @POST("index.php/home/shop/oneButtonCopy")
    Call<ResponseBean<Object>> copySomething(@QueryMap Map<String, String> map, @Field("user_id") int user_id, @Field("id") int id, @Field("type") String type);

    /**
     * Cart item id and user_id go in the form as strings.
     */
    @FormUrlEncoded
    @POST("/index.php/home/Content/shoppingCartDelThird")
    Call<ResponseBean<Object>> delCart(@QueryMap Map<String, String> map, @Field("id") String id, @Field("user_id") String user_id);

    /**
     * Keyed by shop_id and user_id alongside the query map.
     */
    @FormUrlEncoded
    @POST("/index.php/home/shop/copyAllGoods")
    Call<ResponseBean<Object>> getCopyAllGoods(@QueryMap Map<String, String> map, @Field("shop_id") String shop_id, @Field("user_id") String user_id);

    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("/index.php/home/shop/copyGoods")
    Call<ResponseBean<Object>> copyGoods(@QueryMap Map<String, String> map, @Field("goods_id") String goods_id, @Field("user_id") String user_id, @Query("title") String title);


    /**
     * Same inputs as copyGoods minus the title query parameter and the explicit charset header.
     */
    @FormUrlEncoded
    @POST("/index.php/home/shop/copypressGoods")
    Call<ResponseBean<Object>> getCopyPressGoods(@QueryMap Map<String, String> map, @Field("goods_id") String goods_id, @Field("user_id") String user_id);

    /**
     * TabBean binding of showButtonSort; saveButtonSortList sends the order back as a single sort
     * string.
     */
    @FormUrlEncoded
    @POST("/index.php/home/shop/showButtonSort")
    Call<ResponseBean<List<TabBean>>> getButtonSortList2(@Field("shop_id") String shop_id);

    /**
     * sort is one string, so the whole order must be serialized by the caller before the call.
     */
    @FormUrlEncoded
    @POST("/index.php/home/shop/saveButtonSort")
    Call<ResponseBean<Object>> saveButtonSortList(@Field("shop_id") String shop_id, @Field("sort") String sort);

    /**
     * Both ids are ints and always sent.
     */
    @FormUrlEncoded
    @POST("/index.php/home/Idle/usedGoodsPraise")
    Call<ResponseBean<Object>> doIdlePraise(@Field("life_id") int life_id, @Field("user_id") int user_id);

    /**
     * The post id goes out as news_id; the reply decodes into a single NewsCommentBean.ListBean.
     */
    @FormUrlEncoded
    @POST("/index.php//home/course/courseComment")
    Call<ResponseBean<NewsCommentBean.ListBean>> postCourseComment(@QueryMap Map<String, String> map, @Field("news_id") int news_id, @Field("user_id") int user_id, @Field("content") String content);

    /**
     * The reply is the DataBean of space.details.IdleListBean; a null comment_id is omitted from
     * the form.
     */
    @FormUrlEncoded
    @POST("/index.php/home/idle/leaveAMessage")
    Call<ResponseBean<IdleListBean.DataBean>> doIdleCommon(@Field("user_id") String user_id, @Field("content") String content, @Field("post_id") String post_id, @Field("comment_id") String comment_id);

    /**
     * page is a String here, unlike most paged calls, so a null page is omitted.
     */
    @FormUrlEncoded
    @POST("/index.php/home/idle/displayOfLeaveAMessage")
    Call<ResponseBean<IdleListBean>> getIdleMessages(@Field("page") String page, @Field("post_id") String post_id);

    /**
     * Times and price are strings, so their formatting is up to the caller.
     */
    @FormUrlEncoded
    @POST("/index.php//home/snatch/addSnatch")
    Call<ResponseBean<Object>> publishSnatchGoods(@Field("shop_id") String shop_id, @Field("goods_id") String goods_id, @Field("snatch_begin_time") String snatch_begin_time, @Field("snatch_end_time") String snatch_end_time, @Field("snatch_price") String snatch_price);

    /**
     * status is an int here; getPanicBuying posts to the same route with status as a string plus a
     * page.
     */
    @FormUrlEncoded
    @POST("/index.php/home/snatch/getSnatch")
    Call<ResponseBean<ShopGoodsBean>> getSnatchGoods(@Field("shop_id") String shop_id, @Field("status") int status);


    /**
     * Adds a page field and passes status as text, so a null status is omitted.
     */
    @FormUrlEncoded
    @POST("/index.php/home/snatch/getSnatch")
    Call<ResponseBean<ShopGoodsBean>> getPanicBuying(@Field("shop_id") String shop_id, @Field("status") String status, @Field("page") int page);


    /**
     * Keyed by goods_id and shop_id, both strings.
     */
    @FormUrlEncoded
    @POST("/index.php//home/snatch/snatchClose")
    Call<ResponseBean<Object>> delSnatchGoods(@Field("goods_id") String goods_id, @Field("shop_id") String shop_id);

    /**
     * Course praise posts its id as news_id, the same field name course comments use.
     */
    @FormUrlEncoded
    @POST("/index.php//home/course/courseCommentPraise")
    Call<ResponseBean<Object>> postCoursePraise(@QueryMap Map<String, String> map, @Field("news_id") int news_id, @Field("user_id") int user_id);

    /**
     * User profile decoded into UserInfoBean.
     */
    @GET("/api.php/user/getUserInfo")
    Call<ResponseBean<UserInfoBean>> getUserInfo(@QueryMap Map<String, String> map);


    /**
     * Most modify* user calls are GETs with every value in the URL query; modifyPwd is the one
     * that posts its map as a body.
     */
    @GET("/api.php/user/modifyMarriage")
    Call<ResponseBean<SingleFieldBean>> modifyStatus(@QueryMap Map<String, String> map);

    /**
     * The header image value travels in the URL query string.
     */
    @GET("/api.php/user/modifyHeaderImg")
    Call<ResponseBean<SingleFieldBean>> modifyHeaderImg(@QueryMap Map<String, String> map);

    /**
     * The nickname travels in the URL query, percent-encoded by Retrofit.
     */
    @GET("/api.php/user/modifyNickName")
    Call<ResponseBean<SingleFieldBean>> modifyNickName(@QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/api.php/user/modifyPwd")
    Call<ResponseBean<SingleFieldBean>> modifyPwd(@FieldMap Map<String, String> map);

    /**
     * Sex change sent through query parameters.
     */
    @GET("/api.php/user/modifySex")
    Call<ResponseBean<SingleFieldBean>> modifySex(@QueryMap Map<String, String> map);

    /**
     * Address list as a list of AddressDetailBean.
     */
    @GET("/api.php/user/getUserAddress")
    Call<ResponseBean<List<AddressDetailBean>>> getUserAddress(@QueryMap Map<String, String> map);

    /**
     * Every map entry goes into the URL; the reply is a string payload.
     */
    @GET("/api.php/user/delAddr")
    Call<ResponseBean<String>> delAddr(@QueryMap Map<String, String> map);

    /**
     * Default address change through query parameters.
     */
    @GET("/api.php/user/modifyDefAddr")
    Call<ResponseBean<String>> modifyDefAddr(@QueryMap Map<String, String> map);

    /**
     * A GET, so all address fields in the map end up in the URL.
     */
    @GET("/api.php/user/modifyAddr")
    Call<ResponseBean<String>> modifyAddr(@QueryMap Map<String, String> map);

    /**
     * Coupons as a list of CouponDetailsBean.
     */
    @GET("/api.php/user/getUserCoupon")
    Call<ResponseBean<List<CouponDetailsBean>>> getUserCoupon(@QueryMap Map<String, String> map);

    /**
     * Social info into UserSocialInfoBean; editUserSocialInfo posts the wechat and qq fields.
     */
    @GET("/api.php/user/getUserCode")
    Call<ResponseBean<UserSocialInfoBean>> getUserSocialInfo(@QueryMap Map<String, String> map);

    /**
     * Count of notices read as a single field.
     */
    @GET("/api.php/user/getNoticeNumber")
    Call<ResponseBean<SingleFieldBean>> getNoticeNumber(@QueryMap Map<String, String> map);

    /**
     * Notice page decoded into MessageCenterBean.
     */
    @GET("/api.php/user/getNotice")
    Call<ResponseBean<MessageCenterBean>> getNotice(@QueryMap Map<String, String> map);

    /**
     * One notice as MessageCenterBean.ListBean, the page's element type.
     */
    @GET("/api.php/user/getNoticeDetail")
    Call<ResponseBean<MessageCenterBean.ListBean>> getNoticeDetail(@QueryMap Map<String, String> map);


    /**
     * Parameterless list of PdCateBean.DataBean.
     */
    @GET("/index.php/home/PartTimeJob/classify")
    Call<ResponseBean<ArrayList<PdCateBean.DataBean>>> getPartTimeJobCateList();

    /**
     * keyword is an int, so it always posts a number and can never be omitted.
     */
    @FormUrlEncoded
    @POST("/index.php/home/PartTimeJob/listData")
    Call<ResponseBean<PartTimeJobBean>> getPartTimeJobList(@Field("page") int page, @Field("account_type") int accountType, @Field("cate_id") int cate_id, @Field("city_id") int city_id, @Field("user_id") int user_id, @Field("keyword") int keyword);

    /**
     * Sent as a GET with every map entry in the URL.
     */
    @GET("/api.php/user/unbindThirdAccount")
    Call<ResponseBean<String>> unbindThirdAccount(@QueryMap Map<String, String> map);

    /**
     * Sent as a GET; the reply is a string payload.
     */
    @GET("/api.php/index/logout")
    Call<ResponseBean<String>> toLogout(@QueryMap Map<String, String> map);

    /**
     * The result comes back as a single field.
     */
    @GET("/api.php/user/checkThirdAccountExist")
    Call<ResponseBean<SingleFieldBean>> checkThirdAccountExist(@QueryMap Map<String, String> map);

    /**
     * Third-party account data into ThirdInfoBean.
     */
    @GET("/api.php/user/getUserThirdOpenInfo")
    Call<ResponseBean<ThirdInfoBean>> getUserThirdOpenInfo(@QueryMap Map<String, String> map);

    /**
     * Binding data sent as URL query parameters.
     */
    @GET("/api.php/user/bindThirdAccount")
    Call<ResponseBean<String>> bindThirdAccount(@QueryMap Map<String, String> map);

    /**
     * PublishIdleCate binding of usedGoodsClassification, which getCateList2 also calls.
     */
    @FormUrlEncoded
    @POST("/index.php/home/idle/usedGoodsClassification")
    Call<ResponseBean<PublishIdleCate>> getCateList(@Field("cate_id") String cate_id);


    /**
     * GET with the map in the query, decoded into AuthMoneyBean.
     */
    @GET("/api.php/normal/authMoney")
    Call<ResponseBean<AuthMoneyBean>> authMoney(@QueryMap Map<String, String> map);

    /**
     * Posts area_id to authMoney2 and decodes AreaPriceBean; getAreaprice decodes its nested
     * DataBean list from another route.
     */
    @FormUrlEncoded
    @POST("/api.php/normal/authMoney2")
    Call<ResponseBean<AreaPriceBean>> getAuthMoney(@Field("area_id") String area_id);

    /**
     * Parameterless single-field read.
     */
    @GET("/api.php/index/getIcm")
    Call<ResponseBean<SingleFieldBean>> getIcm();

    /**
     * Same item type as getAdList, with user_id sent in place of ext.
     */
    @FormUrlEncoded
    @POST("/api.php/ad/getAdsByinfo")
    Call<ResponseBean<List<ShopBean.AdBean.AdListBean>>> getGoodsAdList(@Field("site_id") String site_id, @Field("city_id") String city_id, @Field("user_id") String user_id);

    /**
     * user_id is an int and always sent; a null token is omitted.
     */
    @FormUrlEncoded
    @POST("/api.php/user/operateConcernUser")
    Call<ResponseBean<Object>> postFollowUser(@QueryMap Map<String, String> map, @Field("user_id") int user_id, @Field("token") String token);

    /**
     * The path is only a query string, so it resolves against the base URL's path, while page and
     * id go in the form body.
     */
    @FormUrlEncoded
    @POST("?svc=live&cmd=userlist")
    Call<ResponseBean<LiveListBean>> getLiveList(@Field("page") int page, @Field("id") int id);

    /**
     * The parent id goes out as trade_id; the reply is one NewsCommentBean.ListBean.
     */
    @FormUrlEncoded
    @POST("/index.php//home/Interlocution/InterlocutionComment")
    Call<ResponseBean<NewsCommentBean.ListBean>> postInterlocutionComment(@QueryMap Map<String, String> map, @Field("trade_id") int trade_id, @Field("user_id") int user_id, @Field("content") String content);

    /**
     * The parent id goes out as article_id.
     */
    @FormUrlEncoded
    @POST("/index.php//home/PublicWelfare/PublicWelfareComment")
    Call<ResponseBean<NewsCommentBean.ListBean>> postZuopinComment(@QueryMap Map<String, String> map, @Field("article_id") int article_id, @Field("user_id") int user_id, @Field("content") String content);

    /**
     * The parameter id is sent as news_id.
     */
    @FormUrlEncoded
    @POST("/index.php/home/news/newsComment")
    Call<ResponseBean<NewsCommentBean.ListBean>> postNewsComment(@QueryMap Map<String, String> map, @Field("news_id") int id, @Field("user_id") int user_id, @Field("content") String content);

    /**
     * Source comments also send their parent as news_id.
     */
    @FormUrlEncoded
    @POST("/index.php/home/source/sourceComment")
    Call<ResponseBean<NewsCommentBean.ListBean>> postSourceComment(@QueryMap Map<String, String> map, @Field("news_id") int id, @Field("user_id") int user_id, @Field("content") String content);

    /**
     * The parameter id is sent as shipin_id.
     */
    @FormUrlEncoded
    @POST("/index.php//home/api/vedioComment")
    Call<ResponseBean<NewsCommentBean.ListBean>> postVideoComment(@QueryMap Map<String, String> map, @Field("shipin_id") int id, @Field("user_id") int user_id, @Field("content") String content);

    /**
     * The parameter id is sent as article_id.
     */
    @FormUrlEncoded
    @POST("/index.php//home/Dynamic/dynamicComment")
    Call<ResponseBean<NewsCommentBean.ListBean>> postDynamicComment(@QueryMap Map<String, String> map, @Field("article_id") int id, @Field("user_id") int user_id, @Field("content") String content);

    /**
     * The parent id goes out as reply_id, the same field postLibPraise and postDelLib use.
     */
    @FormUrlEncoded
    @POST("/index.php/home/content/libraryComment")
    Call<ResponseBean<NewsCommentBean.ListBean>> postLibComment(@QueryMap Map<String, String> map, @Field("reply_id") int reply_id, @Field("user_id") int user_id, @Field("content") String content);

    /**
     * The parent id goes out as article_id.
     */
    @FormUrlEncoded
    @POST("/index.php//home/Identity/IdentityComment")
    Call<ResponseBean<NewsCommentBean.ListBean>> postIdentityComment(@QueryMap Map<String, String> map, @Field("article_id") int article_id, @Field("user_id") int user_id, @Field("content") String content);

    /**
     * Praise for news sends news_id; both ids are ints.
     */
    @FormUrlEncoded
    @POST("/index.php/home/news/newsCommentPraise")
    Call<ResponseBean<Object>> postNewsPraise(@QueryMap Map<String, String> map, @Field("news_id") int news_id, @Field("user_id") int user_id);

    /**
     * Comment praise for interlocution sends id; ints are always present.
     */
    @FormUrlEncoded
    @POST("/index.php//home/Interlocution/InterlocutionCommentLike")
    Call<ResponseBean<Object>> postInterlocutionCommentPraise(@QueryMap Map<String, String> map, @Field("id") int id, @Field("user_id") int user_id);

    /**
     * Source praise reuses the news_id field name.
     */
    @FormUrlEncoded
    @POST("/index.php/home/source/sourceCommentPraise")
    Call<ResponseBean<Object>> postSourcePraise(@QueryMap Map<String, String> map, @Field("news_id") int news_id, @Field("user_id") int user_id);

    /**
     * Video praise sends id; postVideoCommentPraise uses comment_id on another route.
     */
    @FormUrlEncoded
    @POST("/index.php//home/Api/vedioCommentPraise")
    Call<ResponseBean<Object>> postVideoPraise(@QueryMap Map<String, String> map, @Field("id") int id, @Field("user_id") int user_id);

    /**
     * Dynamic comment praise sends id.
     */
    @FormUrlEncoded
    @POST("/index.php//home/dynamic/dynamicCommentLike")
    Call<ResponseBean<Object>> postDynamicCommentPraise(@QueryMap Map<String, String> map, @Field("id") int id, @Field("user_id") int user_id);

    /**
     * Library praise sends reply_id.
     */
    @FormUrlEncoded
    @POST("/index.php/home/content/libraryCommentPraise")
    Call<ResponseBean<Object>> postLibPraise(@QueryMap Map<String, String> map, @Field("reply_id") int reply_id, @Field("user_id") int user_id);

    /**
     * Identity comment praise sends id.
     */
    @FormUrlEncoded
    @POST("/index.php//home/Identity/IdentityCommentLike")
    Call<ResponseBean<Object>> postIdentityCommentPraise(@QueryMap Map<String, String> map, @Field("id") int id, @Field("user_id") int user_id);

    /**
     * Zuopin comment praise sends id.
     */
    @FormUrlEncoded
    @POST("/index.php//home/PublicWelfare/PublicWelfareCommentLike")
    Call<ResponseBean<Object>> postZuopinCommentPraise(@QueryMap Map<String, String> map, @Field("id") int id, @Field("user_id") int user_id);

    /**
     * Overloaded with the GET below; the compiler picks this one when a url string is passed, and
     * the reply is ShareBean without the ResponseBean wrapper.
     */
    @FormUrlEncoded
    @POST("/api.php/normal/share")
    Call<ShareBean> getShareInfo(@QueryMap Map<String, String> map, @Field("url") String url);

    /**
     * Path sits under /Api rather than index.php or api.php; the reply is an unwrapped ShareBean.
     */
    @GET("/Api/shareJson")
    Call<ShareBean> getShareInfo(@QueryMap Map<String, String> map);

    /**
     * The result comes back as a single field.
     */
    @GET("/api.php/user/getUserRequest")
    Call<ResponseBean<SingleFieldBean>> getUserRequest(@QueryMap Map<String, String> map);

    /**
     * Integral logs decoded into CheckIntegralBean.
     */
    @GET("/api.php/user/getIntegralLogs")
    Call<ResponseBean<CheckIntegralBean>> getIntegralLogs(@QueryMap Map<String, String> map);

    /**
     * page and account_type are ints and always sent, while the string keyword and ids are dropped
     * when null.
     */
    @FormUrlEncoded
    @POST("/index.php/home/api/recruitList")
    Call<ResponseBean<UnfoldBean>> getRecruitList(@Field("user_id") String userId, @Field("cate_id") String cateId, @Field("city_id") String cityId, @Field("page") int page, @Field("area_id") String areaId, @Field("keyword") String keyword, @Field("account_type") int type);

    /**
     * Complaint details as a list of ComplainBean.
     */
    @GET("/api.php/TechnicalSupport/infoComplaintList")
    Call<ResponseBean<List<ComplainBean>>> getComplainDetails(@QueryMap Map<String, String> map);

    /**
     * support_id is an int and always sent; attach and image are single strings.
     */
    @FormUrlEncoded
    @POST("/api.php/TechnicalSupport/complaint")
    Call<ResponseBean<Object>> postComplain(@Field("support_id") int support_id, @Field("user_id") String user_id, @Field("position_url") String position_url, @Field("attach") String attach, @Field("passive_user_id") String passive_user_id,
                                            @Field("passive_shop_id") String passive_shop_id, @Field("model_type") String model_type, @Field("title") String title, @Field("image") String image, @Field("content") String content);

    /**
     * Complaint list decoded into ComplainListBean.
     */
    @GET("/api.php/user/tsComplaintList")
    Call<ResponseBean<ComplainListBean>> getComplainList(@QueryMap Map<String, String> map);

    /**
     * Hot cities as a list of CityDto.
     */
    @GET("/api.php/normal/getHotCity")
    Call<ResponseBean<List<CityDto>>> getHotCityList(@QueryMap Map<String, String> map);

    /**
     * shop_id and user_id are ints and always sent.
     */
    @FormUrlEncoded
    @POST("/index.php/home/Shop/operateFollowShop")
    Call<ResponseBean<Object>> postFollowShop(@QueryMap Map<String, String> map, @Field("shop_id") int shop_id, @Field("user_id") int user_id);


    /**
     * 获取提现列表。
     */
    @FormUrlEncoded
    @POST("/api.php/User/userDrawalList")
    Call<ResponseBean<CashBean>> getCashList(@Field("token") String token, @Field("user_id") String user_id, @Field("page") int page);


    /**
     * 提现。
     */
    @FormUrlEncoded
    @POST("/api.php/User/addDrawal")
    Call<ResponseBean<DrawalBean>> addDrawal(@Field("token") String token, @Field("user_id") String user_id, @Field("bank_id") String bank_id, @Field("drawal") String drawal, @Field("pay_password") String pay_password);

    /**
     * 修改支付密码。
     */
    @FormUrlEncoded
    @POST("/api.php/User/payPasswordReset")
    Call<ResponseBean<Object>> resetPayPassword(@Field("token") String token, @Field("user_id") String user_id,
                                                @Field("mobile") String mobile, @Field("verify") String verify,
                                                @Field("password") String password, @Field("confirm") String confirm);


    /**
     * 提现数据。
     */
    @FormUrlEncoded
    @POST("/api.php/User/userDrawal")
    Call<ResponseBean<DrawalDataBean>> getDrawalData(@Field("token") String token, @Field("user_id") String user_id, @Field("drawal_id") String drawal_id);


    /**
     * 提现显示余额。
     */
    @FormUrlEncoded
    @POST("/api.php/User/showDrawal")
    Call<ResponseBean<BalanceBean>> getDrawal(@Field("token") String token, @Field("user_id") String user_id);


    /**
     * 查看银行卡。
     */
    @FormUrlEncoded
    @POST("/api.php/User/showBankCard")
    Call<ResponseBean<List<BankBean>>> getBankList(@Field("token") String token, @Field("user_id") String user_id);


    /**
     * 删除银行卡。
     */
    @FormUrlEncoded
    @POST("/api.php/User/deleteBankCard")
    Call<ResponseBean<Object>> unbindBank(@Field("token") String token, @Field("bank_id") String bank_id, @Field("user_id") String user_id, @Field("pay_password") String pay_password);


    /**
     * 获取银行卡信息
     */
    @FormUrlEncoded
    @POST("/api.php/User/getBankCardInfo")
    Call<ResponseBean<BankDataBean>> getBankData(@Field("token") String token, @Field("bank_number") String bank_number);


    /**
     * 添加银行卡
     * <p>
     * "user_id" - 用户id
     * "bank_number" - 银行卡号
     * "id_card" - 身份证号
     * "mobile" - 手机
     * "bank_name" - 银行名字
     * "realname" - 姓名
     * "bank_logo" - 银行图标
     * "area" - 地区id
     * "card_type"- 卡类别
     * "card_name"- 卡名字
     */
    @FormUrlEncoded
    @POST("/api.php/User/addBankCard")
    Call<ResponseBean<Object>> addbank(@Field("token") String token, @Field("verify") String verify,
                                       @Field("user_id") String user_id, @Field("bank_name") String bank_name,
                                       @Field("bank_number") String bank_number, @Field("id_card") String id_card,
                                       @Field("mobile") String mobile, @Field("realname") String realname,
                                       @Field("bank_logo") String bank_logo, @Field("card_type") String card_type,
                                       @Field("card_name") String card_name, @Field("area") String area);


    /**
     * 课程支付
     */
    @FormUrlEncoded
    @POST("/index.php/Home/Course/pay")
    Call<ResponseBean<WechatDto>> payCourse(@Field("buyer") String buyer, @Field("seller") String seller, @Field("price") String price, @Field("type") int type, @Field("pay_style") int pay_style);

    /**
     * 微信支付
     */
    @FormUrlEncoded
    @POST("/api.php/userOrder/pay")
    Call<ResponseBean<WechatDto>> wechatPay(@Field("order_id") String order, @Field("pay_style") int pay_style, @Field("token") String token);

    /**
     * 创建支付订单
     */
    @FormUrlEncoded
    @POST("/api.php/userOrder/createOrder")
    Call<ResponseBean<Object>> pay(@Field("token") String token, @Field("user_id") String user_id, @Field("type") int type, @Field("price") String price, @Field("day") int days);


    /**
     * 会员。
     */
    @FormUrlEncoded
    @POST("/api.php/vip/showPrice")
    Call<ResponseBean<VipBean>> getVipInfo(@Field("token") String token, @Field("user_id") String user_id);


    /**
     * 点赞。
     */
    @FormUrlEncoded
    @POST("/index.php//home/dynamic/dynamicLike")
    Call<ResponseBean<Object>> postDynamicPraise(@QueryMap Map<String, String> map, @Field("id") int id, @Field("user_id") int user_id);


    /**
     * 费用。
     */
    @FormUrlEncoded
    @POST("/api.php/location/getAreaPrice")
    Call<ResponseBean<List<AreaPriceBean.DataBean>>> getAreaprice(@Field("area_id") String area_id);


    /**
     * The token is read as a single field, with inputs in the query map.
     */
    @GET("/api.php/normal/uploadToken")
    Call<ResponseBean<SingleFieldBean>> uploadToken(@QueryMap Map<String, String> map);


    /**
     * Only city_id is sent; the reply decodes into HomeIdleBean.
     */
    @FormUrlEncoded
    @POST("/index.php/home/idle/showIndexAd")
    Call<ResponseBean<HomeIdleBean>> idleHomeList(@Field("city_id") String city_id);


    /**
     * page and type are ints and always present.
     */
    @FormUrlEncoded
    @POST("/index.php/home/idle/recommendAndFresh")
    Call<ResponseBean<IdleRecommendBean>> idleRecommendList(@Field("city_id") String city_id, @Field("page") int page, @Field("type") int type);


    /**
     * status and page are ints and always sent.
     */
    @FormUrlEncoded
    @POST("/api.php/User/showGiftByUserId")
    Call<ResponseBean<DiscountsBean>> getdiscounts(@Field("user_id") String user_id, @Field("status") int status, @Field("token") String token, @Field("page") int page);


    /**
     * Shop goods categories in the LibraryCateBean list shape.
     */
    @GET("/index.php/home/shop/getShopGoodsCate")
    Call<ResponseBean<ArrayList<LibraryCateBean>>> getGoodsCateList(@QueryMap Map<String, String> map);


    /**
     * Shares the dynamicClose route with postDelIdentity and postDelZuopin; only the fixed
     * data/diandi suffix differs.
     */
    @FormUrlEncoded
    @POST("/index.php//home/Dynamic/dynamicClose/data/diandi")
    Call<ResponseBean<Object>> postDelDynamic(@QueryMap Map<String, String> map, @Field("id") int id, @Field("user_id") int user_id);

    /**
     * Same dynamicClose route with the fixed data/shenfen suffix.
     */
    @FormUrlEncoded
    @POST("/index.php//home/Dynamic/dynamicClose/data/shenfen")
    Call<ResponseBean<Object>> postDelIdentity(@QueryMap Map<String, String> map, @Field("id") int id, @Field("user_id") int user_id);

    /**
     * Same dynamicClose route with the fixed data/rongyao suffix.
     */
    @FormUrlEncoded
    @POST("/index.php//home/Dynamic/dynamicClose/data/rongyao")
    Call<ResponseBean<Object>> postDelZuopin(@QueryMap Map<String, String> map, @Field("id") int id, @Field("user_id") int user_id);


    /**
     * Library removal keyed by reply_id, matching the library comment and praise calls.
     */
    @FormUrlEncoded
    @POST("/index.php/home/content/libraryDel")
    Call<ResponseBean<Object>> postDelLib(@QueryMap Map<String, String> map, @Field("reply_id") int reply_id, @Field("user_id") int user_id);


    /**
     * Course removal keyed by article_id.
     */
    @FormUrlEncoded
    @POST("/index.php/home/course/courseDel")
    Call<ResponseBean<Object>> postDelCourse(@QueryMap Map<String, String> map, @Field("article_id") int article_id, @Field("user_id") int user_id);

    /**
     * Source removal keyed by article_id.
     */
    @FormUrlEncoded
    @POST("/index.php/home/source/sourceDel")
    Call<ResponseBean<Object>> postDelSource(@QueryMap Map<String, String> map, @Field("article_id") int article_id, @Field("user_id") int user_id);

    /**
     * News removal keyed by article_id.
     */
    @FormUrlEncoded
    @POST("/index.php/home/news/newsDel")
    Call<ResponseBean<Object>> postDelNews(@QueryMap Map<String, String> map, @Field("article_id") int article_id, @Field("user_id") int user_id);


    /**
     * Interlocution close keyed by id.
     */
    @FormUrlEncoded
    @POST("/index.php//home/Interlocution/InterlocutionClose")
    Call<ResponseBean<Object>> postDelInterlocution(@QueryMap Map<String, String> map, @Field("id") int id, @Field("user_id") int user_id);

    /**
     * Vote close keyed by vote_id.
     */
    @FormUrlEncoded
    @POST("/index.php//home/VoteLibrary/voteClose")
    Call<ResponseBean<Object>> postDelVote(@QueryMap Map<String, String> map, @Field("vote_id") int vote_id, @Field("user_id") int user_id);


    /**
     * Both ids are strings; the reply is a string payload.
     */
    @FormUrlEncoded
    @POST("/api.php/User/handleShield")
    Call<ResponseBean<String>> blackList(@Field("user_id") String user_id, @Field("black_user_id") String black_user_id);

    /**
     * 检查发布权限
     */
    @FormUrlEncoded
    @POST("/api.php/user/moduleOperateInfo")
    Call<ResponseBean<UserPublishPermissionBean>> checkUserOperatePermission(@Field("token") String token, @Field("module") String module);

    /**
     * page is an int and always sent; order and cate_id are dropped when null.
     */
    @FormUrlEncoded
    @POST("/index.php/home/albums/albumsList")
    Call<ResponseBean<AlbumBean>> getAlbumList(@Field("user_id") String user_id, @Field("order") String order, @Field("cate_id") String cate_id, @Field("page") int page);

    /**
     * Mobile binding data sent as URL query parameters.
     */
    @GET("/api.php/user/bindUserMobile")
    Call<ResponseBean<String>> bindUserMobile(@QueryMap Map<String, String> map);

    /**
     * Keyed by goods_id and shop_id in the body.
     */
    @FormUrlEncoded
    @POST("/index.php//home/ReleaseGoods/delGoods")
    Call<ResponseBean<Object>> delGoods(@QueryMap Map<String, String> map, @Field("goods_id") String goods_id, @Field("shop_id") String shop_id);

    /**
     * user_id comes before id in the signature, the reverse of most removal calls, so positional
     * arguments must follow this order.
     */
    @FormUrlEncoded
    @POST("/index.php//home/api/vedioDel")
    Call<ResponseBean<Object>> delVideo(@QueryMap Map<String, String> map, @Field("user_id") int user_id, @Field("id") int id);

    /**
     * Keyed by user_id and skip_id.
     */
    @FormUrlEncoded
    @POST("/index.php/home/SkipLink/skipLinkDel")
    Call<ResponseBean<Object>> deleteLink(@Field("user_id") String user_id, @Field("skip_id") String skip_id);

    /**
     * Keyed by token and id.
     */
    @FormUrlEncoded
    @POST("/api.php/Suggest/del")
    Call<ResponseBean<Object>> deleteSuggest(@Field("token") String token, @Field("id") String id);

    /**
     * Same field list as publishGoods plus goods_id first; every int flag is always sent, so a
     * flag left unset by the caller still goes out as its int value.
     */
    @FormUrlEncoded
    @POST("/index.php/home/ReleaseGoods/editGoods")
    Call<ResponseBean<Object>> editGoods(@QueryMap Map<String, String> map, @Field("goods_id") String goods_id,
                                         @Field("shop_id") int shop_id, @Field("photo") String photo, @Field("title") String title, @Field("vsval") String vsval,
                                         @Field("mall_price") String mall_price, @Field("pifa_price") String pifa_price, @Field("object") int object,
                                         @Field("num") int num, @Field("cate_id") int cate_id, @Field("cates_id") int cates_id, @Field("catess_id") int catess_id,
                                         @Field("shopcate_id") String shopcate_id, @Field("is_vs1") int is_vs1, @Field("is_vs2") int is_vs2,
                                         @Field("is_vs3") int is_vs3, @Field("is_vs4") int is_vs4, @Field("is_vs5") int is_vs5, @Field("is_vs6") int is_vs6,
                                         @Field("is_vs7") int is_vs7, @Field("is_vs8") int is_vs8, @Field("is_vs9") int is_vs9, @Field("is_vs10") int is_vs10,
                                         @Field("is_vs11") int is_vs11, @Field("is_vs12") int is_vs12, @Field("is_vs14") int is_vs14, @Field("is_vs15") int is_vs15,
                                         @Field("is_vs16") int is_vs16, @Field("is_vs17") int is_vs17, @Field("mianyi") int mianyi, @Field("huodong") int huodong,
                                         @Field("yushou") int yushou, @Field("is_xianhou") int is_xianhou, @Field("price") String price,
                                         @Field("bdb_price") String bdb_price, @Field("use_integral") String use_integral, @Field("end_date") String end_date,
                                         @Field("content") String content, @Field("external_url") String external_url, @Field("write_sign") String write_sign,
                                         @Field("is_snatch") int is_snatch, @Field("is_pifa") int is_pifa, @Field("snatch_price") String snatch_price,
                                         @Field("snatch_begin_time") String snatch_begin_time, @Field("snatch_end_time") String snatch_end_time);

    /**
     * The wechat and qq fields are strings; a null one is left out of the body.
     */
    @FormUrlEncoded
    @POST("/api.php/user/modCodeInfo")
    Call<ResponseBean<Object>> editUserSocialInfo(@Field("token") String token, @Field("wechat_url") String wechat_url,
                                                  @Field("wechat_code") String wechat_code, @Field("wechat_phone") String wechat_phone, @Field("qq_url") String qq_url,
                                                  @Field("qq_code") String qq_code, @Field("qq_phone") String qq_phone);

    /**
     * Audio categories decoded into CateBean.
     */
    @GET("/index.php//home/Api/musicCategories")
    Call<ResponseBean<CateBean>> getAudioCateList(@QueryMap Map<String, String> map);

    /**
     * Audio list in the shared UnfoldBean shape.
     */
    @GET("/index.php//home/Api/getMusicList")
    Call<ResponseBean<UnfoldBean>> getAudioList(@QueryMap Map<String, String> map);

    /**
     * The path has no leading slash, so it is appended to the base URL's path; the three
     * browsing-history calls differ only in their route.
     */
    @FormUrlEncoded
    @POST("index.php/home/course/browsingHistory")
    Call<ResponseBean<BrowsingBean>> getBrowsingHistory_course(@Field("id") String id, @Field("page") int page);

    /**
     * Relative path like the course history call; decodes into BrowsingBean.
     */
    @FormUrlEncoded
    @POST("index.php/home/dynamic/browsingHistory")
    Call<ResponseBean<BrowsingBean>> getBrowsingHistory_dynamic(@Field("id") String id, @Field("page") int page);

    /**
     * Relative path; same BrowsingBean reply.
     */
    @FormUrlEncoded
    @POST("index.php/home/api/browsingHistory")
    Call<ResponseBean<BrowsingBean>> getBrowsingHistory_shop(@Field("id") String id, @Field("page") int page);

    /**
     * type is an int and always sent; the reply is a list of CategoryBean.
     */
    @FormUrlEncoded
    @POST("/index.php/home/index/shopCate")
    Call<ResponseBean<List<CategoryBean>>> getCategoryList(@QueryMap Map<String, String> map, @Field("type") int type);

    /**
     * Evaluations as a list of ShopCommentBean.
     */
    @GET("/api.php/user/personComment")
    Call<ResponseBean<List<ShopCommentBean>>> getEvaluateList(@QueryMap Map<String, String> map);

    /**
     * Goods comments decoded into CommentListBean.
     */
    @GET("/index.php/home/goods/comment")
    Call<ResponseBean<CommentListBean>> getGoodsCommentList(@QueryMap Map<String, String> map);

    /**
     * Goods detail decoded into GoodsDetailsBean.
     */
    @GET("/index.php/home/api/getGoodsDetail")
    Call<ResponseBean<GoodsDetailsBean>> getGoodsDetails(@QueryMap Map<String, String> map);

    /**
     * Goods edit data decoded into GoodsEditDetails.
     */
    @GET("/index.php//home/ReleaseGoods/goodsEditDisplay")
    Call<ResponseBean<GoodsEditDetails>> getGoodsEditDetails(@QueryMap Map<String, String> map);

    /**
     * Posts area_id to usedGoodsLocation, the route getILocation calls with city_id.
     */
    @FormUrlEncoded
    @POST("/index.php/home/idle/usedGoodsLocation")
    Call<ResponseBean<ArrayList<IdleLocationBean>>> getIdleLocation(@Field("area_id") String area_id);

    /**
     * page is an int and always sent.
     */
    @FormUrlEncoded
    @POST("/api.php/user/integralgoods")
    Call<ResponseBean<IntegralGoosdBean>> getIntegralGoods(@QueryMap Map<String, String> map, @Field("page") int page);

    /**
     * Suggest categories share the CateListBean element type.
     */
    @GET("/api.php/Suggest/categories")
    Call<ResponseBean<List<LibraryCateBean.CateListBean>>> getSuggestCateList(@QueryMap Map<String, String> map);

    /**
     * Suggest comments decoded into SuggestDetailBean.
     */
    @GET("/api.php/Suggest/commentList")
    Call<ResponseBean<SuggestDetailBean>> getSuggestCommentList(@QueryMap Map<String, String> map);

    /**
     * Suggest list decoded into SuggestBean.
     */
    @GET("/api.php/Suggest/getList")
    Call<ResponseBean<SuggestBean>> getSuggestList(@QueryMap Map<String, String> map);

    /**
     * Vote categories share the CateListBean element type.
     */
    @GET("/index.php//home/Vote/classificationVote")
    Call<ResponseBean<List<LibraryCateBean.CateListBean>>> getVoteCateList(@QueryMap Map<String, String> map);

    /**
     * page and order are ints and always sent; a null keyword is dropped.
     */
    @FormUrlEncoded
    @POST("/index.php/home/SkipLink/skipLinkList")
    Call<ResponseBean<LinkBean>> linkList(@Field("user_id") String user_id, @Field("page") int page, @Field("order") int order, @Field("keyword") String keyword);

    /**
     * Shipping name and no are form strings.
     */
    @FormUrlEncoded
    @POST("/index.php//home/order/send")
    Call<ResponseBean<Object>> oneKeySendOrder(@Field("shop_id") String shop_id, @Field("order_id") String order_id, @Field("name") String name, @Field("no") String no);

    /**
     * image and audio are single strings; a null one is omitted.
     */
    @FormUrlEncoded
    @POST("/api.php/Suggest/add")
    Call<ResponseBean<Object>> postFeedback(@Field("token") String token, @Field("title") String title, @Field("type_id") String type_id, @Field("image") String image, @Field("audio") String audio, @Field("id") String id);

    /**
     * Identity praise sends id.
     */
    @FormUrlEncoded
    @POST("/index.php//home/Identity/IdentityLike")
    Call<ResponseBean<Object>> postIdentityPraise(@QueryMap Map<String, String> map, @Field("id") int id, @Field("user_id") int user_id);

    /**
     * Interlocution praise sends id.
     */
    @FormUrlEncoded
    @POST("/index.php//home/Interlocution/InterlocutionLike")
    Call<ResponseBean<Object>> postInterlocutionPraise(@QueryMap Map<String, String> map, @Field("id") int id, @Field("user_id") int user_id);

    /**
     * Reply decodes into SingleFieldBean.
     */
    @FormUrlEncoded
    @POST("/api.php/Suggest/comment")
    Call<ResponseBean<SingleFieldBean>> postSuggest(@Field("token") String token, @Field("content") String content, @Field("id") String id, @Field("to_user_id") String to_user_id);

    /**
     * Video comment praise sends comment_id.
     */
    @FormUrlEncoded
    @POST("/index.php//home/Api/vedioReplyCommentPraise")
    Call<ResponseBean<Object>> postVideoCommentPraise(@QueryMap Map<String, String> map, @Field("comment_id") int comment_id, @Field("user_id") int user_id);

    /**
     * Zuopin praise sends id.
     */
    @FormUrlEncoded
    @POST("/index.php//home/PublicWelfare/PublicWelfareLike")
    Call<ResponseBean<Object>> postZuopinPraise(@QueryMap Map<String, String> map, @Field("id") int id, @Field("user_id") int user_id);

    /**
     * albums_id is a string and omitted when null.
     */
    @FormUrlEncoded
    @POST("/index.php/home/albums/releaseAlbums")
    Call<ResponseBean<Object>> publishAlbum(@Field("albums_id") String albums_id, @Field("user_id") String user_id, @Field("title") String title, @Field("cate_id") String cate_id, @Field("content") String content, @Field("photo") String photo);

    /**
     * Same addVedio route and identical parameters as publishVideo; price is a double sent via its
     * string form, so 10 goes out as "10.0".
     */
    @FormUrlEncoded
    @POST("/index.php/home/api/addVedio")
    Call<ResponseBean<Object>> publishAudio(@QueryMap Map<String, String> map, @Field("user_id") int user_id,
                                            @Field("shipin_title") String shipin_title, @Field("cate_id") int cate_id, @Field("content") String content,
                                            @Field("style") int style, @Field("images") String images, @Field("id") String id, @Field("write_sign") String write_sign,
                                            @Field("price") double price);

    /**
     * The fixed weizhi/3 suffix separates this from publishZuopin, which posts to the same
     * controller without it.
     */
    @FormUrlEncoded
    @POST("/index.php/home/PublicWelfare/addPublicWelfare/weizhi/3")
    Call<ResponseBean<Object>> publishBenefit(@QueryMap Map<String, String> map, @Field("user_id") int user_id,
                                              @Field("rongyao_title") String rongyao_title, @Field("cate_id") int cate_id, @Field("content") String content,
                                              @Field("style") int style, @Field("images") String images, @Field("id") String id, @Field("write_sign") String write_sign);

    /**
     * price is a double, so 12.5 is sent as "12.5" and 12 as "12.0".
     */
    @FormUrlEncoded
    @POST("/index.php/home/course/releaseCourse")
    Call<ResponseBean<Object>> publishCourse(@QueryMap Map<String, String> map, @Field("user_id") int user_id,
                                             @Field("title") String title, @Field("cate_id") int cate_id, @Field("content") String content, @Field("style") int style,
                                             @Field("images") String images, @Field("article_id") String article_id, @Field("write_sign") String write_sign,
                                             @Field("price") double price);

    /**
     * diandi_title and diandi_text are separate fields here.
     */
    @FormUrlEncoded
    @POST("/index.php//home/Dynamic/addDynamic")
    Call<ResponseBean<Object>> publishDynamic(@QueryMap Map<String, String> map, @Field("user_id") int user_id,
                                              @Field("diandi_title") String diandi_title, @Field("diandi_text") String diandi_text, @Field("cate_id") int cate_id,
                                              @Field("content") String content, @Field("style") int style, @Field("images") String images, @Field("id") String id,
                                              @Field("write_sign") String write_sign);

    /**
     * Every int flag is always sent; string fields are dropped when null.
     */
    @FormUrlEncoded
    @POST("/index.php/home/ReleaseGoods/ReleaseGoods")
    Call<ResponseBean<Object>> publishGoods(@QueryMap Map<String, String> map, @Field("shop_id") int shop_id,
                                            @Field("photo") String photo, @Field("title") String title, @Field("vsval") String vsval,
                                            @Field("mall_price") String mall_price, @Field("pifa_price") String pifa_price, @Field("object") int object,
                                            @Field("num") int num, @Field("cate_id") int cate_id, @Field("cates_id") int cates_id, @Field("catess_id") int catess_id,
                                            @Field("shopcate_id") String shopcate_id, @Field("is_vs1") int is_vs1, @Field("is_vs2") int is_vs2,
                                            @Field("is_vs3") int is_vs3, @Field("is_vs4") int is_vs4, @Field("is_vs5") int is_vs5, @Field("is_vs6") int is_vs6,
                                            @Field("is_vs7") int is_vs7, @Field("is_vs8") int is_vs8, @Field("is_vs9") int is_vs9, @Field("is_vs10") int is_vs10,
                                            @Field("is_vs11") int is_vs11, @Field("is_vs12") int is_vs12, @Field("is_vs14") int is_vs14, @Field("is_vs15") int is_vs15,
                                            @Field("is_vs16") int is_vs16, @Field("is_vs17") int is_vs17, @Field("mianyi") int mianyi, @Field("huodong") int huodong,
                                            @Field("yushou") int yushou, @Field("is_xianhou") int is_xianhou, @Field("price") String price,
                                            @Field("bdb_price") String bdb_price, @Field("use_integral") String use_integral, @Field("end_date") String end_date,
                                            @Field("content") String content, @Field("external_url") String external_url, @Field("write_sign") String write_sign,
                                            @Field("is_snatch") int is_snatch, @Field("is_pifa") int is_pifa, @Field("snatch_price") String snatch_price,
                                            @Field("snatch_begin_time") String snatch_begin_time, @Field("snatch_end_time") String snatch_end_time);

    /**
     * Title goes out as shenfen_title.
     */
    @FormUrlEncoded
    @POST("/index.php/home/Identity/addIdentity")
    Call<ResponseBean<Object>> publishIdentity(@QueryMap Map<String, String> map, @Field("user_id") int user_id,
                                               @Field("shenfen_title") String shenfen_title, @Field("cate_id") int cate_id, @Field("content") String content,
                                               @Field("style") int style, @Field("images") String images, @Field("id") String id, @Field("write_sign") String write_sign);

    /**
     * Only publish call with keywords and profiles together.
     */
    @FormUrlEncoded
    @POST("/index.php//home/Interlocution/addInterlocution")
    Call<ResponseBean<Object>> publishInterlocution(@QueryMap Map<String, String> map, @Field("user_id") int user_id,
                                                    @Field("title") String title, @Field("cate_id") int cate_id, @Field("content") String content, @Field("style") int style,
                                                    @Field("images") String images, @Field("id") String id, @Field("keywords") String keywords,
                                                    @Field("profiles") String profiles, @Field("write_sign") String write_sign);

    /**
     * is_public is an int and always sent.
     */
    @FormUrlEncoded
    @POST("/index.php/home/content/releaseSimpleLibrary")
    Call<ResponseBean<Object>> publishLib(@QueryMap Map<String, String> map, @Field("user_id") int user_id,
                                          @Field("title") String title, @Field("cate_id") int cate_id, @Field("content") String content, @Field("style") int style,
                                          @Field("images") String images, @Field("reply_id") String reply_id, @Field("write_sign") String write_sign,
                                          @Field("is_public") int is_public);

    /**
     * skip_id identifies an existing link; null omits it.
     */
    @FormUrlEncoded
    @POST("/index.php/home/SkipLink/skipLinkPublishment")
    Call<ResponseBean<Object>> publishLink(@Field("user_id") String user_id, @Field("content") String content, @Field("title") String title, @Field("photo") String photo, @Field("skip_id") String skip_id);

    /**
     * article_id is a string and dropped when null.
     */
    @FormUrlEncoded
    @POST("/index.php/home/News/releaseNews")
    Call<ResponseBean<Object>> publishNews(@QueryMap Map<String, String> map, @Field("user_id") int user_id,
                                           @Field("title") String title, @Field("cate_id") int cate_id, @Field("content") String content, @Field("style") int style,
                                           @Field("images") String images, @Field("article_id") String article_id, @Field("write_sign") String write_sign);

    /**
     * object is an int and always present; jobArea and source_content are strings.
     */
    @FormUrlEncoded
    @POST("/index.php/home/source/releaseSource")
    Call<ResponseBean<Object>> publishSource(@QueryMap Map<String, String> map, @Field("user_id") int user_id,
                                             @Field("title") String title, @Field("cate_id") int cate_id, @Field("content") String content, @Field("style") int style,
                                             @Field("images") String images, @Field("profiles") String profiles, @Field("object") int object,
                                             @Field("jobArea") String jobArea, @Field("source_content") String source_content, @Field("article_id") String article_id,
                                             @Field("write_sign") String write_sign);

    /**
     * Identical to publishAudio in route and fields.
     */
    @FormUrlEncoded
    @POST("/index.php/home/api/addVedio")
    Call<ResponseBean<Object>> publishVideo(@QueryMap Map<String, String> map, @Field("user_id") int user_id,
                                            @Field("shipin_title") String shipin_title, @Field("cate_id") int cate_id, @Field("content") String content,
                                            @Field("style") int style, @Field("images") String images, @Field("id") String id, @Field("write_sign") String write_sign,
                                            @Field("price") double price);

    /**
     * classify and account_type are ints; options and del_options are single strings.
     */
    @FormUrlEncoded
    @POST("/index.php//home/VoteLibrary/release")
    Call<ResponseBean<Object>> publishVote(@QueryMap Map<String, String> map, @Field("user_id") int user_id,
                                           @Field("title") String title, @Field("cate_id") int cate_id, @Field("content") String content, @Field("classify") int classify,
                                           @Field("banner") String banner, @Field("id") String id, @Field("account_type") int account_type,
                                           @Field("award") String award, @Field("options") String options, @Field("apply_intro") String apply_intro,
                                           @Field("begin_time") String begin_time, @Field("end_time") String end_time, @Field("del_options") String del_options,
                                           @Field("write_sign") String write_sign);

    /**
     * Posts to addPublicWelfare without a weizhi suffix.
     */
    @FormUrlEncoded
    @POST("/index.php/home/PublicWelfare/addPublicWelfare")
    Call<ResponseBean<Object>> publishZuopin(@QueryMap Map<String, String> map, @Field("user_id") int user_id,
                                             @Field("rongyao_title") String rongyao_title, @Field("cate_id") int cate_id, @Field("content") String content,
                                             @Field("style") int style, @Field("images") String images, @Field("id") String id, @Field("write_sign") String write_sign);

    /**
     * type is an int and always sent; image is text, not a file part.
     */
    @FormUrlEncoded
    @POST("/index.php/home/shop/saveShopHeaderImage")
    Call<ResponseBean<Object>> uploadPic(@Field("shop_id") String shop_id, @Field("type") int type, @Field("image") String image);

    /**
     * Reply is a bare list of strings, not wrapped in ResponseBean.
     */
    @GET("/Api/urlCheck")
    Call<List<String>> urlCheck(@QueryMap Map<String, String> map);

    /**
     * Only shipin_id is sent; a null value leaves the body without it.
     */
    @FormUrlEncoded
    @POST("/index.php/home/Api/addView")
    Call<ResponseBean<Object>> videoAdd(@Field("shipin_id") String shipin_id);


}
