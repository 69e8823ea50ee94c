package com.zenlavik.bdw.bean.city;

/**
 * A city with the first letter it is grouped under in the city list.
 */
public class CityDto {

    public String city_id;
    public String name;
    public String first_letter;

    public CityDto(String name, String first_letter) {
        this.name = name;
        this.first_letter = first_letter;
    }

    @Override
    public String toString() {
        return "CityDto{" +
                "city_id='" + city_id + '\'' +
                ", name='" + name + '\'' +
                ", first_letter='" + first_letter + '\'' +
                '}';
    }
}
