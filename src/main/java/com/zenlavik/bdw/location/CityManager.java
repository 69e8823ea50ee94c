package com.zenlavik.bdw.location;

import android.content.Context;
import android.text.TextUtils;

import com.zenlavik.bdw.bean.PlaceModel;
import com.zenlavik.bdw.bean.city.CityDto;
import com.zenlavik.bdw.cache.ConfigCache;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * All cities of the bundled place list, each with the first letter of its name's pinyin, sorted by
 * that letter.
 */
public class CityManager {

    /**
     * GB2312 orders its first-level characters by pinyin; each code below is where a letter starts.
     */
    private static final int[] GB_LETTER_STARTS = {45217, 45253, 45761, 46318, 46826, 47010, 47297, 47614,
            48119, 49062, 49324, 49896, 50371, 50614, 50622, 50906, 51387, 51446, 52218, 52698, 52980, 53689, 54481,
            55290};
    private static final String GB_LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";

    private static CityManager instance;

    private final Context context;
    private List<CityDto> cities;

    private CityManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static CityManager getInstance(Context context) {
        if (instance == null) {
            instance = new CityManager(context);
        }
        return instance;
    }

    /**
     * A new list on each call, so callers may add their own rows.
     */
    public List<CityDto> getAllCities() {
        return new ArrayList<>(loadCities());
    }

    /**
     * Cities whose name contains the keyword.
     */
    public List<CityDto> searchCities(String keyword) {
        List<CityDto> result = new ArrayList<>();
        if (TextUtils.isEmpty(keyword)) return result;
        for (CityDto city : loadCities()) {
            if (city.name != null && city.name.contains(keyword)) {
                result.add(city);
            }
        }
        return result;
    }

    /**
     * The city named name, with or without its trailing "市"; null if there is none.
     */
    public CityDto findCity(String name) {
        if (TextUtils.isEmpty(name)) return null;
        for (CityDto city : loadCities()) {
            if (TextUtils.equals(city.name, name) || TextUtils.equals(city.name, name + "市")) {
                return city;
            }
        }
        return null;
    }

    private synchronized List<CityDto> loadCities() {
        if (cities == null) {
            List<CityDto> list = new ArrayList<>();
            List<PlaceModel> provinces = ConfigCache.getPlaceList(context);
            if (provinces != null) {
                for (PlaceModel province : provinces) {
                    if (province.city == null) continue;
                    for (PlaceModel.CityModel city : province.city) {
                        CityDto dto = new CityDto(city.name, firstLetter(city.name));
                        dto.city_id = city.id;
                        list.add(dto);
                    }
                }
            }
            Collections.sort(list, new Comparator<CityDto>() {
                @Override
                public int compare(CityDto a, CityDto b) {
                    return a.first_letter.compareTo(b.first_letter);
                }
            });
            // Only a non-empty list is kept, so a missing place list is read again next time.
            if (list.isEmpty()) return list;
            cities = list;
        }
        return cities;
    }

    /**
     * The upper-case pinyin initial of the name's first character. Characters outside GB2312's
     * first level (rare ones) are put last, under "Z", as GB2312 sorts them.
     */
    static String firstLetter(String name) {
        if (TextUtils.isEmpty(name)) return "Z";
        char c = name.charAt(0);
        if (c < 0x80) {
            return Character.isLetter(c) ? String.valueOf(Character.toUpperCase(c)) : "Z";
        }
        byte[] gb = String.valueOf(c).getBytes(Charset.forName("GB2312"));
        if (gb.length == 2) {
            int code = ((gb[0] & 0xff) << 8) | (gb[1] & 0xff);
            for (int i = 0; i < GB_LETTERS.length(); i++) {
                if (code >= GB_LETTER_STARTS[i] && code < GB_LETTER_STARTS[i + 1]) {
                    return String.valueOf(GB_LETTERS.charAt(i));
                }
            }
        }
        return "Z";
    }
}
