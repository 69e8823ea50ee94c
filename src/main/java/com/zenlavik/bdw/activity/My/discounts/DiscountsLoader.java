/*
 * Turns paged coupon responses into presenter calls. The callback field wraps the inner
 * DiscountsCallback, and page tracks which page the next response belongs to. Page 1 results
 * replace the list and later pages are appended. Empty and failed responses are routed one way on
 * the first page and another way on later pages.
 */
package com.zenlavik.bdw.activity.My.discounts;

import com.zenlavik.bdw.bean.My.DiscountsBean;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;

import retrofit2.Call;

public class DiscountsLoader {
    /**
     * Wraps DiscountsCallback, so responses arrive at its onSucceed, onEmpty, onFailed and
     * onComplete.
     */
    private final ResponseCallback<DiscountsBean> callback = new ResponseCallback<>(new DiscountsCallback());
    DiscountsPresenter presenter;
    /**
     * Starts at 1 and advances only after a successful response with non-null data.
     */
    private int page = 1;

    public DiscountsLoader(DiscountsPresenter presenter) {
        this.presenter = presenter;
    }

    private final class DiscountsCallback extends BaseResponseCallback {
        @Override
        public void onSucceed(Call call, ResponseCallback rh, Object data, String message) {
            handleData(call, rh, (DiscountsBean) data, message);
        }

        @Override
        public void onComplete() {
            // Hides the loading indicator once a request completes.
            presenter.hideLoading();

        }

        public void handleData(Call<ResponseBean<DiscountsBean>> call, ResponseCallback<DiscountsBean> rh, DiscountsBean data, String message) {
            // Null data leaves page unchanged, so the next response is still treated as the same
            // page.
            if (data == null) return;
            // Asked with the page just received, before the increment below.
            boolean hasNextPage = data.hasNextPage(page);

            // Example: the first response arrives with page 1 and goes to showPage, and page
            // becomes 2. The next response then goes to appendPage, and page becomes 3.
            if (page == 1) {
                presenter.showPage(data.getData().getList(), hasNextPage);
            } else {
                presenter.appendPage(data.getData().getList(), hasNextPage);
            }

            page++;
        }

        @Override
        public void onEmpty(Call call, ResponseCallback rh, int emptyType, String message) {
            // An empty first page shows the empty state. An empty later page calls hideRefresh,
            // which the activity turns into "no more data".
            if (page == 1) {
                presenter.showEmpty();
            } else {
                presenter.hideRefresh();
            }
        }

        @Override
        public void onFailed(Call call, ResponseCallback rh, int code, String message) {
            // A first-page failure goes to showMessage. A later-page failure goes to showError,
            // which the activity shows as the adapter's error state.
            if (page == 1) {
                presenter.showMessage(message);
            } else {
                presenter.showError(message);
            }
        }
    }

}
