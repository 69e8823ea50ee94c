/*
 * Declares the vote view interfaces: VoteBaseView extends the category view, and VoteView adds the
 * publish view.
 */
package com.zenlavik.bdw.biz.publish.vote;

import com.zenlavik.bdw.biz.publish.PublishContract;

interface VoteContract {
    interface VoteBaseView extends PublishContract.LibraryCateView{
    }

    interface VoteView extends PublishContract.PublishView, VoteBaseView{
    }
}
