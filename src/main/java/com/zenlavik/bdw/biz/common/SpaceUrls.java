/*
 * Builds web page addresses for personal-space content types: a per-user list page, a city-wide
 * list, an item detail page and a question list filtered by a numeric type. Every builder first
 * asks getHost for a base address, chosen by whether the type is in the news group. It then walks
 * an ordered chain of PersonalSpaceTypes checks and appends that type's path, so the first
 * matching check decides the path. City and user ids that are not passed in are read from BaseApp
 * at call time, and a type with no branch yields null from the first three builders.
 */
package com.zenlavik.bdw.biz.common;

import android.text.TextUtils;
import android.util.Log;

import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.biz.personalspace.PersonalSpaceTypes;

public class SpaceUrls {
    private static String testNewsHost = "http://testnews.company.example";
    private static String testShopHost = "http://testshop.company.example";
    private static String testSocialHost = "http://testsoical.company.example";
    private static String testServiceHost = "http://testservice.company.example";
    private static String testDataHost = "http://testdata.company.example";
    /**
     * Base address that getHost returns for the supply, tutorial, headline, feed and case types.
     */
    private static String newsHost = "http://news.company.example";
    private static String shopHost = "http://shop.company.example";
    private static String socialHost = "http://soical.company.example";
    private static String serviceHost = "http://service.company.example";
    /**
     * Base address that getHost returns for any type outside that news group.
     */
    private static String dataHost = "http://data.company.example";

    /**
     * Returns null when userId is null or empty, as checked by TextUtils.isEmpty, or when no
     * branch matches. cityId and cateId are used only by the goods branch, where string
     * concatenation turns a null into the text null. For goods with userId 42, cityId 7 and cateId
     * 3, the result ends in goods_list/shop_id/42?kindId=<account type>&city_id=7&cate_id=3.
     */
    public static String getSpaceUrl(String spaceTypes, String userId, String cityId, String cateId) {
        Log.e("45464","getSpaceUrl: ----------- "+spaceTypes);
        String url = null;
        if (!TextUtils.isEmpty(userId)){
            // The host is worked out even for the review type, whose branch builds a fixed
            // absolute address and ignores it.
            String host = getHost(spaceTypes);
            if (PersonalSpaceTypes.isSupply(spaceTypes)){
                url = host+"/index.php/home/sourceShare/sourceList/user_id/" + userId;
            }else if (PersonalSpaceTypes.isTutorial(spaceTypes)){
                url = host+"/index.php/home/courseShare/course_list/user_id/" + userId;
            }else if (PersonalSpaceTypes.isAudio(spaceTypes)){
                url = host+"/index.php/Home/ShareAudio/audioList/user_id/" + userId;
            }else if (PersonalSpaceTypes.isVideo(spaceTypes)){
                url = host+"/index.php/Home/ShareVideo/videoList/user_id/" + userId;
            }else if (PersonalSpaceTypes.isFeed(spaceTypes)){
                url = host+"/index.php/home/ShareTrends/trendsList/user_id/" + userId;
            }else if (PersonalSpaceTypes.isCase(spaceTypes)){
                url = host+"/index.php/home/ShareWork/workList/user_id/" + userId;
            }else if (PersonalSpaceTypes.isIdentity(spaceTypes)){
                url = host+"/index.php/home/ShareIdentity/Identity_list/user_id/" + userId;
            }else if (PersonalSpaceTypes.isCharity(spaceTypes)){
                url = host+"/index.php/home/SharePublicWelfare/Public_welfare_list/user_id/" + userId;
            }else if (PersonalSpaceTypes.isEvent(spaceTypes)){
                // Event and goods pages take the id under a shop_id segment rather than user_id.
                url = host+"/index.php/home/ShareActivity/activity_list/shop_id/" + userId;
            }else if (PersonalSpaceTypes.isGoods(spaceTypes)){
                url = host+"/index.php/home/ShareGoods/goods_list/shop_id/" + userId + "?kindId=" + BaseApp.getEffectiveAccountType()+"&city_id="+cityId+"&cate_id="+cateId;
            }else if (PersonalSpaceTypes.isHeadline(spaceTypes)){
                // Headline and favorite pass user_id as a query parameter instead of a path
                // segment, and the headline path has no index.php prefix.
                url = host+"/home/ShareTopLine/topLineList?user_id=" + userId;
            }else if (PersonalSpaceTypes.isQuestion(spaceTypes)){
                url = host+"/index.php/Home/question_list/question_list/user_id/" + userId;
            }  else if (PersonalSpaceTypes.isFavorite(spaceTypes)){
                url = host+"/index.php/Home/share/creamList?user_id=" + userId;
            } else if (PersonalSpaceTypes.isReview(spaceTypes)){
                url = "http://www.company.example/mshop/dianpingb/shop_id/" + userId + ".html";
            }
            else if (PersonalSpaceTypes.isPartTime(spaceTypes)){
                // This branch and the five after it build from BaseApp.getUserId() instead of the
                // userId argument, which then only gates entry through the empty check. None of
                // these types can match isSupply, isTutorial, isFeed, isCase or isHeadline,
                // because those branches come first, so getHost gives dataHost.
                url = host+"/index.php/home/SharePartJob/PratJob_list/user_id/" + BaseApp.getUserId()+".html";
            }
            else if (PersonalSpaceTypes.isResume(spaceTypes)){
                url = host+"/index.php/home/ShareRencai/identity_list/user_id/" + BaseApp.getUserId();
            }
            else if (PersonalSpaceTypes.isVote(spaceTypes)){
                url = host+"/index.php/home/ShareToupiao/Toupiao_list/user_id/" + BaseApp.getUserId()  ;
            }
            else if (PersonalSpaceTypes.isAlbum(spaceTypes)){
                url = host+"/index.php/home/Albums/Albums/user_id/"+ BaseApp.getUserId() + ".html";
            }
            else if (PersonalSpaceTypes.isIdle(spaceTypes)){
                url = host+"/index.php/home/ShareErshou/identity_list?user_id="+ BaseApp.getUserId()  ;
            }
            else if (PersonalSpaceTypes.isSignUp(spaceTypes)){
                url = host+"/index.php/home/ShareBaoming/Baoming_list/user_id/"+  BaseApp.getUserId()  ;
            }
        }
        return url;
    }

    /**
     * Builds the city-wide list for a type using BaseApp.getCityId(), without any user id. Only
     * eleven types are covered; goods, event, review and the types at the end of getSpaceUrl give
     * null. Some paths put city_id in the query string and others put it in a path segment.
     */
    public static String getWrapUrl(String spaceTypes) {
        String url = null;
        String host = getHost(spaceTypes);
        String cityId = BaseApp.getCityId();
        if (PersonalSpaceTypes.isSupply(spaceTypes)){
            url = host+"/home/sourceShare/sourceListWrap?city_id=" + cityId;
        }else if (PersonalSpaceTypes.isTutorial(spaceTypes)){
            url = host+"/home/courseShare/course_list_wrap?city_id=" + cityId;
        }else if (PersonalSpaceTypes.isAudio(spaceTypes)){
            url = host+"/index.php/Home/ShareAudio/audioListWrap?city_id=" + cityId;
        }else if (PersonalSpaceTypes.isVideo(spaceTypes)){
            url = host+"/index.php/Home/ShareVideo/videoListWrap?city_id=" + cityId;
        }else if (PersonalSpaceTypes.isFeed(spaceTypes)){
            url = host+"/home/ShareTrends/trendsListWrap?city_id=" + cityId;
        }else if (PersonalSpaceTypes.isCase(spaceTypes)){
            url = host+"/home/ShareWork/workListWrap?city_id=" + cityId;
        }else if (PersonalSpaceTypes.isIdentity(spaceTypes)){
            url = host+"/home/ShareIdentity/Identity_list_wrap/city_id/" + cityId;
        }else if (PersonalSpaceTypes.isCharity(spaceTypes)){
            url = host+"/home/SharePublicWelfare/public_welfare_list_wrap/city_id/" + cityId;
        }else if (PersonalSpaceTypes.isHeadline(spaceTypes)){
            url = host+"/home/ShareTopLine/topLineListWrap?city_id=" + cityId;
        } else if (PersonalSpaceTypes.isQuestion(spaceTypes)){
            // The question list is fixed to type 4 here, while getQuestionWrapUrl builds the same
            // path with any type.
            url = host+"/Home/question_list/question_list_wrap/type/4/city_id/" + cityId;
        }else if (PersonalSpaceTypes.isFavorite(spaceTypes)){
            url = host+"/index.php/Home/share/creamListWrap?city_id=" + cityId;
        }
        return url;
    }
    /**
     * The id goes under a different parameter per type (article_id, id, reply_id or trade_id), so
     * it must be the identifier that type's detail page reads. Event, review and the other types
     * without a branch give null.
     */
    public static String getDetailUrl(String spaceTypes, String id){
        String url = null;
        String host = getHost(spaceTypes);
        if (PersonalSpaceTypes.isSupply(spaceTypes)){
            url = host+"/index.php/home/SourceShare/sourceListDetail?article_id=" + id;
        }else if (PersonalSpaceTypes.isTutorial(spaceTypes)){
            url = host+"/index.php/Home/courseShare/courseListDetail?article_id=" + id;
        }else if (PersonalSpaceTypes.isAudio(spaceTypes)){
            url = host+"/index.php/Home/ShareAudio/audioListDetail?id=" + id;
        }else if (PersonalSpaceTypes.isVideo(spaceTypes)){
            url = host+"/index.php/Home/ShareVideo/videoListDetail?id=" + id;
        }else if (PersonalSpaceTypes.isFeed(spaceTypes)){
            url = host+"/index.php/Home/ShareTrends/trendsListDetail?id=" + id;
        }else if (PersonalSpaceTypes.isCase(spaceTypes)){
            url = host+"/index.php/home/ShareWork/workListDetail/article_id/" + id;
        }else if (PersonalSpaceTypes.isIdentity(spaceTypes)){
            url = host+"/index.php/home/ShareIdentity/identity_list_detail/reply_id/" + id;
        }else if (PersonalSpaceTypes.isCharity(spaceTypes)){
            url = host+"/index.php/Home/SharePublicWelfare/Public_welfare_list_detail/reply_id/" + id;
        }else if (PersonalSpaceTypes.isGoods(spaceTypes)){
            // Goods detail also carries the user id read from BaseApp.getUserId().
            url = host+"/index.php/Home/ShareGoods/goods_list_detail/reply_id/" + id + "/user_id/" + BaseApp.getUserId();
        }else if (PersonalSpaceTypes.isHeadline(spaceTypes)){
            url = host+"/index.php/Home/ShareTopLine/topLineListDetail?article_id=" + id;
        } else if (PersonalSpaceTypes.isQuestion(spaceTypes)){
            url =  host+"/Home/question_list/question_list_detail/trade_id/" + id;
        }else if (PersonalSpaceTypes.isFavorite(spaceTypes)){
            url =  host+"/index.php/Home/share/creamListDetail?reply_id=" + id;
        }
        return url;
    }
    /**
     * Never returns null, because getHost always yields a host and nothing is checked. With
     * questionType 2, the path ends in question_list_wrap/type/2/city_id/ followed by the BaseApp
     * city id.
     */
    public static String getQuestionWrapUrl(String spaceTypes, int questionType){
        return getHost(spaceTypes) + "/Home/question_list/question_list_wrap/type/"+ questionType + "/city_id/" + BaseApp.getCityId();
    }

    /**
     * News-group types get newsHost, and every other input, including ones no predicate accepts,
     * gets dataHost. As a result, the builders can always concatenate a path onto the result.
     */
    private static String getHost(String spaceTypes) {
        String host;
        if (isNewsDomain(spaceTypes)) {
            host = newsHost;
        } else if (isDataDomain(spaceTypes)) {
            host = dataHost;
        } else {
            host = dataHost;
        }
        return host;
    }

    /**
     * Decides which types getHost routes to newsHost; adding a type here moves all of its list,
     * wrap and detail addresses to that host.
     */
    private static boolean isNewsDomain(String spaceTypes) {
        return PersonalSpaceTypes.isSupply(spaceTypes)
                || PersonalSpaceTypes.isTutorial(spaceTypes)
                || PersonalSpaceTypes.isHeadline(spaceTypes)
                || PersonalSpaceTypes.isFeed(spaceTypes)
                || PersonalSpaceTypes.isCase(spaceTypes);

    }
    /**
     * Consulted only when isNewsDomain is false, and its types get dataHost.
     */
    private static boolean isDataDomain(String spaceTypes) {
        return PersonalSpaceTypes.isAudio(spaceTypes)
                || PersonalSpaceTypes.isVideo(spaceTypes)
                || PersonalSpaceTypes.isIdentity(spaceTypes)
                || PersonalSpaceTypes.isCharity(spaceTypes)
                || PersonalSpaceTypes.isQuestion(spaceTypes)
                || PersonalSpaceTypes.isFavorite(spaceTypes)
                || PersonalSpaceTypes.isEvent(spaceTypes)
                || PersonalSpaceTypes.isGoods(spaceTypes);
    }
}
