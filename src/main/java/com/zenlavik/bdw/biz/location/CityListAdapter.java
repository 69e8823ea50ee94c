/*
 * Feeds the city-picking RecyclerView from one flat list. In that list, rows 0, 1 and 2 are
 * placeholders for the search bar, the current location and the hot-city block, and rows from 3 on
 * are ordinary cities. getItemViewType maps positions to types 1 to 4, onCreateViewHolder picks a
 * layout per type, and onBindViewHolder fills rows 1 and 2 from locationCity and hotCities, which
 * setLocation and setHotCities update separately. The caller must put the three placeholders ahead
 * of the cities, because every index here counts them.
 */
package com.zenlavik.bdw.biz.location;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.bean.city.CityDto;

import java.util.ArrayList;
import java.util.List;

class CityListAdapter extends RecyclerView.Adapter<LocationViewHolder> {

    /**
     * Holds the placeholder rows and the cities together, and every position-based method indexes
     * straight into it.
     */
    private List<CityDto> cities = new ArrayList<>();
    private LocationViewHolder.CityPickListener listener;
    private CityDto locationCity;
    private List<CityDto> hotCities;

    CityListAdapter(LocationViewHolder.CityPickListener listener) {
        this.listener = listener;
    }

    @Override
    public LocationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        LocationViewHolder viewHolder;
        // Type 1, used only for position 0, falls to the default branch and gets the search
        // layout.
        switch (viewType) {

            case 2: // location
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city_location, parent, false);
                viewHolder = new LocationViewHolder(view, viewType, listener);
                break;
            case 3: // hot cities
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city_hot, parent, false);
                viewHolder = new LocationViewHolder(view, viewType, listener);
                break;

            case 4: // city
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city_list, parent, false);
                viewHolder = new LocationViewHolder(view, viewType, listener);
                break;

            default: // search
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city_search, parent, false);
                viewHolder = new LocationViewHolder(view, viewType, listener);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(LocationViewHolder holder, int position) {
        // Type 1 binds nothing. Rows 1 and 2 ignore their list entry and pass the separately
        // stored location and hot cities, which are still null until setLocation or setHotCities
        // runs.
        int type = getItemViewType(position);
        if (type == 2) {
            holder.bindLocation(locationCity);
        } else if (type == 3) {
            holder.bindHotCities(hotCities);
        } else if (type == 4) {
            // position is the absolute adapter position, so the first real city, at index 3, is
            // bound with 3.
            holder.bindCity(cities.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the placeholders too: 300 cities plus the three placeholders give 303.
        return cities.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 1;
        } else if (position == 1) {
            return 2;
        } else if (position == 2) {
            return 3;
        } else {
            return 4;
        }
    }

    public void addCities(List<CityDto> cities) {
        // A null list is ignored. Any other list, even an empty one, is appended and triggers a
        // full refresh.
        if (cities != null) {
            this.cities.addAll(cities);
            notifyDataSetChanged();
        }
    }

    /**
     * 判断指定位置是否是新的组的开始位置，组的划分是按照首字母
     */
    boolean isSectionStart(int position) {
        // Row 0 has no predecessor, so it is never a section start. For other rows, a change in
        // first_letter between neighbours starts a new group, and two null letters count as equal
        // under TextUtils.equals.
        if (position == 0) {
            return false;
        } else {
            CityDto prev = cities.get(position - 1);
            CityDto city = cities.get(position);
            return !TextUtils.equals(prev.first_letter, city.first_letter);
        }
    }

    /**
     * 返回当前城市的字母排序时的组ID（区分组的标记）
     */
    long getSectionId(int position) {
        // The ID is the first character, upper-cased: a letter "b" gives 'B', which is 66. A null
        // letter gives -1, so all rows without a letter share one group.
        String alpha = cities.get(position).first_letter;
        return alpha == null ? -1 : Character.toUpperCase(alpha.charAt(0));
    }

    /**
     * 获取组对应的header title
     */
    String getSectionTitle(int position) {
        // The three placeholder rows use their name as the title, and every other row uses its
        // first_letter.
        if (position == 0 || position == 1 || position == 2) {
            return cities.get(position).name;
        } else {
            return cities.get(position).first_letter;
        }
    }

    /**
     * 根据first letter找到第一个数据对象的位置
     */
    int findPosition(String letter) {
        int index;

        // A linear scan that returns the first row whose first_letter equals the given letter, or
        // -1 when no row carries it.
        for (index = 0; index < cities.size(); index++) {
            CityDto city = cities.get(index);
            if (TextUtils.equals(city.first_letter, letter)) {
                return index;
            }
        }

        return -1;
    }

    void setLocation(CityDto city) {
        this.locationCity = city;
        // Only row 1 is redrawn, because that is where the location placeholder sits.
        notifyItemChanged(1);
    }

    void setHotCities(List<CityDto> hotCities) {
        this.hotCities = hotCities;
        // Only row 2, the hot-city block, is refreshed. The list reference itself is stored here.
        notifyItemChanged(2);
    }
}
