/*
 * Holds four menu layouts as JSON text, each an array of groups whose "title" starts with a
 * circled digit and whose "list" holds shortcut entries. Every entry carries the same eight keys:
 * name, action, tabName, accountType, orderIndex, cateName, id and url. The four strings differ
 * only in which groups and entries they list. Nothing here parses the text, so an edit that breaks
 * the JSON shows up only where it is read. Keep inner quotes escaped, put commas between objects
 * and leave none after the last; spacing and the embedded newlines are not significant to a JSON
 * parser.
 */
package com.zenlavik.bdw.biz.quickindex;

/**
 * The class is package-private and has only static, non-final fields, so code in this package
 * reads them directly and could also reassign one. Across all four strings the keys follow fixed
 * pairings. url is a string only where action is "web", and tabName is set only where action is
 * "unfold". cateName is null and accountType is 0 exactly for "web" and "goods_detail" entries. A
 * non-zero id appears only with "shop" or "goods_detail". An entry added outside these pairings
 * would be the first of its kind.
 */
class QuickIndexConfig {
    /**
     * This string has five groups, numbered ① to ⑤, with 2, 3, 1, 2 and 2 entries, ten in all. It
     * is the only string that uses the "goods_detail" action, in the two entries of group ④; those
     * two entries differ only in name and in their ids, 3103 and 4690. Group ② mixes three
     * actions: a "shop" entry with id 393, accountType 2 and orderIndex 1, an "unfold" entry with
     * a tabName, and a "web" entry that carries a url and leaves cateName and tabName null.
     */
    static String publicQuickIndexJson =
            "[\n" +
                    "{\n" +
                    "    \"title\": \"① 信息类\",\n" +
                    "    \"list\": [ \n" +
                    "        {\n" +
                    "             \"name\": \"教程\",\n" +
                    "            \"action\": \"unfold\",\n" +
                    "            \"tabName\": \"教程\",\n" +
                    "            \"accountType\": 1,\n" +
                    "            \"orderIndex\": 0,\n" +
                    "            \"cateName\": \"全部\",\n" +
                    "            \"id\": 0,\n" +
                    "            \"url\": null\n" +
                    "        },\n" +
                    "        {\n" +
                    "             \"name\": \"私密\",\n" +
                    "            \"action\": \"unfold\",\n" +
                    "            \"tabName\": \"私密\",\n" +
                    "            \"accountType\": 4,\n" +
                    "            \"orderIndex\": 0,\n" +
                    "            \"cateName\": \"全部\",\n" +
                    "            \"id\": 0,\n" +
                    "            \"url\": null\n" +
                    "        }\n" +
                    "    ]\n" +
                    "},\n" +
                    "{\n" +
                    "    \"title\": \"② 买卖类\",\n" +
                    "    \"list\": [\n" +
                    " \n" +
                    "         {\n" +
                    "             \"name\": \"家电\",\n" +
                    "            \"action\": \"shop\",\n" +
                    "            \"tabName\": null,\n" +
                    "            \"accountType\": 2,\n" +
                    "            \"orderIndex\": 1,\n" +
                    "            \"cateName\": \"家电\",\n" +
                    "            \"id\": 393,\n" +
                    "            \"url\": null\n" +
                    "        },\n" +
                    "        {\n" +
                    "               \"name\": \"农产品\",\n" +
                    "            \"action\": \"unfold\",\n" +
                    "            \"tabName\": \"货源\",\n" +
                    "            \"accountType\": 1,\n" +
                    "            \"orderIndex\": 0,\n" +
                    "            \"cateName\": \"农产品\",\n" +
                    "            \"id\": 0,\n" +
                    "            \"url\": null\n" +
                    "        },\n" +
                    "        {\n" +
                    "             \"name\": \"卖二手货\",\n" +
                    "            \"action\": \"web\",\n" +
                    "            \"tabName\": null,\n" +
                    "            \"accountType\": 0,\n" +
                    "            \"orderIndex\": 0,\n" +
                    "            \"cateName\": null,\n" +
                    "            \"id\": 0,\n" +
                    "            \"url\": \"http://www.portal.example/auidom2/index.html\"\n" +
                    "        }\n" +
                    "    ]\n" +
                    "},\n" +
                    "{\n" +
                    "    \"title\": \"③ 社交类\",\n" +
                    "    \"list\": [\n" +
                    "         {\n" +
                    "             \"name\": \"社群转卖\",\n" +
                    "            \"action\": \"shop\",\n" +
                    "            \"tabName\": null,\n" +
                    "            \"accountType\": 1,\n" +
                    "            \"orderIndex\": 0,\n" +
                    "            \"cateName\": \"全部\",\n" +
                    "            \"id\": 0,\n" +
                    "            \"url\": null\n" +
                    "        }\n" +
                    "    ]\n" +
                    "},\n" +
                    "{\n" +
                    "    \"title\": \"④ 服务类\",\n" +
                    "    \"list\": [\n" +
                    "         {\n" +
                    "             \"name\": \"广告牌出租\",\n" +
                    "            \"action\": \"goods_detail\",\n" +
                    "            \"tabName\": null,\n" +
                    "            \"accountType\": 0,\n" +
                    "            \"orderIndex\": 0,\n" +
                    "            \"cateName\": null,\n" +
                    "            \"id\": 3103,\n" +
                    "            \"url\": null\n" +
                    "        \n" +
                    "        }, {\n" +
                    "            \"name\": \"宣传车出租\",\n" +
                    "            \"action\": \"goods_detail\",\n" +
                    "            \"tabName\": null,\n" +
                    "            \"accountType\": 0,\n" +
                    "            \"orderIndex\": 0,\n" +
                    "            \"cateName\": null,\n" +
                    "            \"id\": 4690,\n" +
                    "            \"url\": null\n" +
                    "        }\n" +
                    "    ]\n" +
                    "},\n" +
                    "{\n" +
                    "    \"title\": \"⑤ 数据类\",\n" +
                    "    \"list\": [\n" +
                    "        {\n" +
                    "            \"name\": \"销售榜\",\n" +
                    "            \"action\": \"shop\",\n" +
                    "            \"tabName\": null,\n" +
                    "            \"accountType\": 2,\n" +
                    "            \"orderIndex\": 0,\n" +
                    "            \"cateName\": \"全部\",\n" +
                    "            \"id\": 0,\n" +
                    "            \"url\": null\n" +
                    "        }, {\n" +
                    "            \"name\": \"商品质量\",\n" +
                    "            \"action\": \"shop\",\n" +
                    "            \"tabName\": null,\n" +
                    "            \"accountType\": 1,\n" +
                    "            \"orderIndex\": 0,\n" +
                    "            \"cateName\": \"全部\",\n" +
                    "            \"id\": 0,\n" +
                    "            \"url\": null\n" +
                    "        }\n" +
                    "    ]\n" +
                    "}\n" +
                    "]";

    /**
     * This string has four groups, titled ①, ②, ③ and ⑤, so the numbering skips ④. The digits are
     * only part of the title text, and nothing here renumbers them. The groups hold 2, 3, 2 and 2
     * entries, nine in all. Every id is 0. The only non-null url belongs to the single "web" entry
     * in group ②, and the "shop" entry beside it is the only one with orderIndex 1.
     */
    static String findQuickIndexJson =
            "[\n" +
                    "{\n" +
                    "    \"title\": \"① 信息类\",\n" +
                    "    \"list\": [ \n" +
                    "        {\n" +
                    "             \"name\": \"找教程\",\n" +
                    "            \"action\": \"unfold\",\n" +
                    "            \"tabName\": \"教程\",\n" +
                    "            \"accountType\": 1,\n" +
                    "            \"orderIndex\": 0,\n" +
                    "            \"cateName\": \"全部\",\n" +
                    "            \"id\": 0,\n" +
                    "            \"url\": null\n" +
                    "        },\n" +
                    "        {\n" +
                    "             \"name\": \"找案例\",\n" +
                    "            \"action\": \"unfold\",\n" +
                    "            \"tabName\": \"案例\",\n" +
                    "            \"accountType\": 4,\n" +
                    "            \"orderIndex\": 0,\n" +
                    "            \"cateName\": \"全部\",\n" +
                    "            \"id\": 0,\n" +
                    "            \"url\": null\n" +
                    "        }\n" +
                    "    ]\n" +
                    "},\n" +
                    "{\n" +
                    "    \"title\": \"② 买卖类\",\n" +
                    "    \"list\": [\n" +
                    " \n" +
                    "         {\n" +
                    "             \"name\": \"找货源\",\n" +
                    "            \"action\": \"unfold\",\n" +
                    "            \"tabName\": \"货源\",\n" +
                    "            \"accountType\": 1,\n" +
                    "            \"orderIndex\": 0,\n" +
                    "            \"cateName\": \"全部\",\n" +
                    "            \"id\": 0,\n" +
                    "            \"url\": null\n" +
                    "        },\n" +
                    "        {\n" +
                    "             \"name\": \"找商家\",\n" +
                    "            \"action\": \"shop\",\n" +
                    "            \"tabName\": null,\n" +
                    "            \"accountType\": 2,\n" +
                    "            \"orderIndex\": 1,\n" +
                    "            \"cateName\": \"全部\",\n" +
                    "            \"id\": 0,\n" +
                    "            \"url\": null\n" +
                    "        },\n" +
                    "        {\n" +
                    "             \"name\": \"找二手\",\n" +
                    "            \"action\": \"web\",\n" +
                    "            \"tabName\": null,\n" +
                    "            \"accountType\": 0,\n" +
                    "            \"orderIndex\": 0,\n" +
                    "            \"cateName\": null,\n" +
                    "            \"id\": 0,\n" +
                    "            \"url\": \"http://www.portal.example/auidom2/fenlei.html\"\n" +
                    "        }\n" +
                    "    ]\n" +
                    "},\n" +
                    "{\n" +
                    "    \"title\": \"③ 社交类\",\n" +
                    "    \"list\": [\n" +
                    "         {\n" +
                    "             \"name\": \"找视频\",\n" +
                    "            \"action\": \"unfold\",\n" +
                    "            \"tabName\": \"视频\",\n" +
                    "            \"accountType\": 1,\n" +
                    "            \"orderIndex\": 0,\n" +
                    "            \"cateName\": \"全部\",\n" +
                    "            \"id\": 0,\n" +
                    "            \"url\": null\n" +
                    "        }, {\n" +
                    "             \"name\": \"找音频\",\n" +
                    "            \"action\": \"unfold\",\n" +
                    "            \"tabName\": \"音频\",\n" +
                    "            \"accountType\": 1,\n" +
                    "            \"orderIndex\": 0,\n" +
                    "            \"cateName\": \"全部\",\n" +
                    "            \"id\": 0,\n" +
                    "            \"url\": null\n" +
                    "        }\n" +
                    "    ]\n" +
                    "},\n" +
                    "{\n" +
                    "    \"title\": \"⑤ 数据类\",\n" +
                    "    \"list\": [\n" +
                    "        {\n" +
                    "            \"name\": \"社会贡献\",\n" +
                    "            \"action\": \"shop\",\n" +
                    "            \"tabName\": null,\n" +
                    "            \"accountType\": 1,\n" +
                    "            \"orderIndex\": 0,\n" +
                    "            \"cateName\": \"全部\",\n" +
                    "            \"id\": 0,\n" +
                    "            \"url\": null\n" +
                    "        }, {\n" +
                    "            \"name\": \"平台贡献\",\n" +
                    "            \"action\": \"shop\",\n" +
                    "            \"tabName\": null,\n" +
                    "            \"accountType\": 1,\n" +
                    "            \"orderIndex\": 0,\n" +
                    "            \"cateName\": \"全部\",\n" +
                    "            \"id\": 0,\n" +
                    "            \"url\": null\n" +
                    "        }\n" +
                    "    ]\n" +
                    "}\n" +
                    "]";


    /**
     * This string has five groups with 2, 3, 3, 1 and 1 entries, ten in all. It has three "web"
     * entries, the most of any string, one each in groups ②, ③ and ⑤, and each has its own url
     * while every other entry keeps url null. Every id and every orderIndex is 0, so none of the
     * non-zero id and orderIndex pairs seen in the other strings appears here.
     */
    static String playQuickIndexJson =
            "[\n" +
                    "{\n" +
                    "    \"title\": \"① 信息类\",\n" +
                    "    \"list\": [ \n" +
                    "        {\n" +
                    "             \"name\": \"玩动态\",\n" +
                    "            \"action\": \"unfold\",\n" +
                    "            \"tabName\": \"动态\",\n" +
                    "            \"accountType\": 2,\n" +
                    "            \"orderIndex\": 0,\n" +
                    "            \"cateName\": \"全部\",\n" +
                    "            \"id\": 0,\n" +
                    "            \"url\": null\n" +
                    "        },\n" +
                    "        {\n" +
                    "             \"name\": \"玩头条\",\n" +
                    "            \"action\": \"unfold\",\n" +
                    "            \"tabName\": \"头条\",\n" +
                    "            \"accountType\": 1,\n" +
                    "            \"orderIndex\": 0,\n" +
                    "            \"cateName\": \"全部\",\n" +
                    "            \"id\": 0,\n" +
                    "            \"url\": null\n" +
                    "        }\n" +
                    "    ]\n" +
                    "},\n" +
                    "{\n" +
                    "    \"title\": \"② 买卖类\",\n" +
                    "    \"list\": [\n" +
                    " {\n" +
                    "             \"name\": \"玩闲置\",\n" +
                    "            \"action\": \"web\",\n" +
                    "            \"tabName\": null,\n" +
                    "            \"accountType\": 0,\n" +
                    "            \"orderIndex\": 0,\n" +
                    "            \"cateName\": null,\n" +
                    "            \"id\": 0,\n" +
                    "            \"url\": \"http://www.portal.example/auidom2/index.html\"\n" +
                    "        },\n" +
                    "         {\n" +
                    "             \"name\": \"玩收藏\",\n" +
                    "            \"action\": \"shop\",\n" +
                    "            \"tabName\": null,\n" +
                    "            \"accountType\": 1,\n" +
                    "            \"orderIndex\": 0,\n" +
                    "            \"cateName\": \"全部\",\n" +
                    "            \"id\": 0,\n" +
                    "            \"url\": null\n" +
                    "        },\n" +
                    "        {\n" +
                    "               \"name\": \"玩投资\",\n" +
                    "            \"action\": \"shop\",\n" +
                    "            \"tabName\": null,\n" +
                    "            \"accountType\": 1,\n" +
                    "            \"orderIndex\": 0,\n" +
                    "            \"cateName\": \"全部\",\n" +
                    "            \"id\": 0,\n" +
                    "            \"url\": null\n" +
                    "        }\n" +
                    "        \n" +
                    "    ]\n" +
                    "},\n" +
                    "{\n" +
                    "    \"title\": \"③ 社交类\",\n" +
                    "    \"list\": [\n" +
                    "         {\n" +
                    "                \"name\": \"玩直播\",\n" +
                    "            \"action\": \"shop\",\n" +
                    "            \"tabName\": null,\n" +
                    "            \"accountType\": 1,\n" +
                    "            \"orderIndex\": 0,\n" +
                    "            \"cateName\": \"全部\",\n" +
                    "            \"id\": 0,\n" +
                    "            \"url\": null\n" +
                    "        },{\n" +
                    "             \"name\": \"玩社群\",\n" +
                    "            \"action\": \"web\",\n" +
                    "            \"tabName\": null,\n" +
                    "            \"accountType\": 0,\n" +
                    "            \"orderIndex\": 0,\n" +
                    "            \"cateName\": null,\n" +
                    "            \"id\": 0,\n" +
                    "            \"url\": \"http://www.portal.example/mshequn.html\"\n" +
                    "        \n" +
                    "        },\n" +
                    "        {\n" +
                    "             \"name\": \"玩问答\",\n" +
                    "            \"action\": \"unfold\",\n" +
                    "            \"tabName\": \"问答\",\n" +
                    "            \"accountType\": 1,\n" +
                    "            \"orderIndex\": 0,\n" +
                    "            \"cateName\": \"全部\",\n" +
                    "            \"id\": 0,\n" +
                    "            \"url\": null\n" +
                    "        }\n" +
                    "    ]\n" +
                    "},\n" +
                    "{\n" +
                    "    \"title\": \"④ 服务类\",\n" +
                    "    \"list\": [\n" +
                    "         {\n" +
                    "              \"name\": \"公益活动\",\n" +
                    "            \"action\": \"unfold\",\n" +
                    "            \"tabName\": \"公益\",\n" +
                    "            \"accountType\": 1,\n" +
                    "            \"orderIndex\": 0,\n" +
                    "            \"cateName\": \"全部\",\n" +
                    "            \"id\": 0,\n" +
                    "            \"url\": null\n" +
                    "        \n" +
                    "        }     ]\n" +
                    "},\n" +
                    "{\n" +
                    "    \"title\": \"⑤ 数据类\",\n" +
                    "    \"list\": [\n" +
                    "         {\n" +
                    "            \"name\": \"社交榜\",\n" +
                    "            \"action\": \"web\",\n" +
                    "            \"tabName\": null,\n" +
                    "            \"accountType\": 0,\n" +
                    "            \"orderIndex\": 0,\n" +
                    "            \"cateName\": null,\n" +
                    "            \"id\": 0,\n" +
                    "            \"url\": \"http://www.portal.example/mshequn?type=1\"\n" +
                    "        }\n" +
                    "    ]\n" +
                    "}\n" +
                    "]";

    /**
     * This string has five groups with 2, 3, 2, 3 and 2 entries, twelve in all. It has no "web" or
     * "goods_detail" entries, so every url is null. Group ① has two "unfold" entries with the same
     * tabName that differ in accountType, 2 versus 1. The three entries in group ② share every key
     * except name. Group ④ holds three "shop" entries with ids 751, 832 and 833, each with
     * accountType 2 and orderIndex 1; cateName equals name in the last two but not in the first.
     */
    static String shopQuickIndexJson =
            "[\n" +
                    "{\n" +
                    "    \"title\": \"① 信息类\",\n" +
                    "    \"list\": [ \n" +
                    "        {\n" +
                    "             \"name\": \"商业动态\",\n" +
                    "            \"action\": \"unfold\",\n" +
                    "            \"tabName\": \"动态\",\n" +
                    "            \"accountType\": 2,\n" +
                    "            \"orderIndex\": 0,\n" +
                    "            \"cateName\": \"全部\",\n" +
                    "            \"id\": 0,\n" +
                    "            \"url\": null\n" +
                    "        },\n" +
                    "        {\n" +
                    "             \"name\": \"个人动态\",\n" +
                    "            \"action\": \"unfold\",\n" +
                    "            \"tabName\": \"动态\",\n" +
                    "            \"accountType\": 1,\n" +
                    "            \"orderIndex\": 0,\n" +
                    "            \"cateName\": \"全部\",\n" +
                    "            \"id\": 0,\n" +
                    "            \"url\": null\n" +
                    "        }\n" +
                    "    ]\n" +
                    "},\n" +
                    "{\n" +
                    "    \"title\": \"② 买卖类\",\n" +
                    "    \"list\": [\n" +
                    " \n" +
                    "         {\n" +
                    "             \"name\": \"地方货源\",\n" +
                    "            \"action\": \"unfold\",\n" +
                    "            \"tabName\": \"货源\",\n" +
                    "            \"accountType\": 1,\n" +
                    "            \"orderIndex\": 0,\n" +
                    "            \"cateName\": \"全部\",\n" +
                    "            \"id\": 0,\n" +
                    "            \"url\": null\n" +
                    "        },\n" +
                    "        {\n" +
                    "             \"name\": \"国内货源\",\n" +
                    "            \"action\": \"unfold\",\n" +
                    "            \"tabName\": \"货源\",\n" +
                    "            \"accountType\": 1,\n" +
                    "            \"orderIndex\": 0,\n" +
                    "            \"cateName\": \"全部\",\n" +
                    "            \"id\": 0,\n" +
                    "            \"url\": null\n" +
                    "        },\n" +
                    "        {\n" +
                    "             \"name\": \"国外货源\",\n" +
                    "            \"action\": \"unfold\",\n" +
                    "            \"tabName\": \"货源\",\n" +
                    "            \"accountType\": 1,\n" +
                    "            \"orderIndex\": 0,\n" +
                    "            \"cateName\": \"全部\",\n" +
                    "            \"id\": 0,\n" +
                    "            \"url\": null\n" +
                    "        }\n" +
                    "    ]\n" +
                    "},\n" +
                    "{\n" +
                    "    \"title\": \"③ 社交类\",\n" +
                    "    \"list\": [\n" +
                    "         {\n" +
                    "             \"name\": \"看直播\",\n" +
                    "            \"action\": \"shop\",\n" +
                    "            \"tabName\": null,\n" +
                    "            \"accountType\": 1,\n" +
                    "            \"orderIndex\": 0,\n" +
                    "            \"cateName\": \"全部\",\n" +
                    "            \"id\": 0,\n" +
                    "            \"url\": null\n" +
                    "        }, {\n" +
                    "             \"name\": \"看视频\",\n" +
                    "            \"action\": \"unfold\",\n" +
                    "            \"tabName\": \"视频\",\n" +
                    "            \"accountType\": 1,\n" +
                    "            \"orderIndex\": 0,\n" +
                    "            \"cateName\": \"全部\",\n" +
                    "            \"id\": 0,\n" +
                    "            \"url\": null\n" +
                    "        }\n" +
                    "    ]\n" +
                    "},\n" +
                    "{\n" +
                    "    \"title\": \"④ 服务类\",\n" +
                    "    \"list\": [\n" +
                    "         {\n" +
                    "             \"name\": \"政府机构\",\n" +
                    "            \"action\": \"shop\",\n" +
                    "            \"tabName\": null,\n" +
                    "            \"accountType\": 2,\n" +
                    "            \"orderIndex\": 1,\n" +
                    "            \"cateName\": \"政企\",\n" +
                    "            \"id\": 751,\n" +
                    "            \"url\": null\n" +
                    "        }, {\n" +
                    "             \"name\": \"商会协会\",\n" +
                    "            \"action\": \"shop\",\n" +
                    "            \"tabName\": null,\n" +
                    "            \"accountType\": 2,\n" +
                    "            \"orderIndex\": 1,\n" +
                    "            \"cateName\": \"商会协会\",\n" +
                    "            \"id\": 832,\n" +
                    "            \"url\": null\n" +
                    "        }, {\n" +
                    "             \"name\": \"生成基地\",\n" +
                    "            \"action\": \"shop\",\n" +
                    "            \"tabName\": null,\n" +
                    "            \"accountType\": 2,\n" +
                    "            \"orderIndex\": 1,\n" +
                    "            \"cateName\": \"生成基地\",\n" +
                    "            \"id\": 833,\n" +
                    "            \"url\": null\n" +
                    "        }\n" +
                    "    ]\n" +
                    "},\n" +
                    "{\n" +
                    "    \"title\": \"⑤ 数据类\",\n" +
                    "    \"list\": [\n" +
                    "        {\n" +
                    "            \"name\": \"品牌榜\",\n" +
                    "            \"action\": \"shop\",\n" +
                    "            \"tabName\": null,\n" +
                    "            \"accountType\": 2,\n" +
                    "            \"orderIndex\": 1,\n" +
                    "            \"cateName\": \"全部\",\n" +
                    "            \"id\": 0,\n" +
                    "            \"url\": null\n" +
                    "        }, {\n" +
                    "            \"name\": \"销售量\",\n" +
                    "            \"action\": \"shop\",\n" +
                    "            \"tabName\": null,\n" +
                    "            \"accountType\": 2,\n" +
                    "            \"orderIndex\": 0,\n" +
                    "            \"cateName\": \"全部\",\n" +
                    "            \"id\": 0,\n" +
                    "            \"url\": null\n" +
                    "        }\n" +
                    "    ]\n" +
                    "}\n" +
                    "]";
}
