package com.zenlavik.bdw.bean.My;

/**
 * One entry of the personal centre: its icon (a drawable id), title and page address.
 */
public class PersonalCenterItemBean {

    private int button;
    private String title;
    private String url;

    public PersonalCenterItemBean(Integer button, String title, String url) {
        this.button = button;
        this.title = title;
        this.url = url;
    }

    public int getButton() {
        return button;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
