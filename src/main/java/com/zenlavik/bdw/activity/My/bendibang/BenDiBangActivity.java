/*
 * Shows the partner hierarchy as nine labelled levels and marks the one the current user holds.
 * onInitViews requests Partner/localLevel with the user ID; on success, bindLevels parses a list
 * of groups. For each entry flagged is_this, bindLevels gives the matching TextView an icon and a
 * click listener, then fills all nine labels from fixed group and index positions. A marked level
 * opens BenDiActivity; unmarked levels get no listener here. partnerGroups is kept in a field so
 * those listeners can read it when tapped.
 */
package com.zenlavik.bdw.activity.My.bendibang;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.BaseActivity;
import com.zenlavik.bdw.bean.bendibang.BenDiBangBean;

import java.util.List;

public class BenDiBangActivity extends BaseActivity {
    @BindView(R.id.tvGangsBoss)             TextView gangsBoss;
    @BindView(R.id.tvAssistant)             TextView assistant;
    @BindView(R.id.tvProvincialPartners)    TextView provincialPartners;
    @BindView(R.id.tvMunicipalPartners)     TextView municipalPartners;
    @BindView(R.id.tvCountyPartner)         TextView countyPartner;
    @BindView(R.id.tvYoungGangsBoss)        TextView youngGangsBoss;
    @BindView(R.id.tvBenDiBang)             TextView benDiBang;
    @BindView(R.id.tvCertifiedMembers)      TextView certifiedMembers;
    @BindView(R.id.tvOrdinaryMember)        TextView ordinaryMember;

    /**
     * The outer list holds groups and each inner list the levels in a group; bindLevels reads
     * groups 0 to 3 with 2, 3, 2 and 2 entries.
     */
    private List<List<BenDiBangBean.DataBean>> partnerGroups;

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_bendibang;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        setToolbarTitleWithIcon(R.id.toolbar,"本地帮架构",true);
        loadLevels();
    }

    private void loadLevels() {
        // Only onSuccess is handled, so on a failed request the labels keep their layout text and
        // nothing is marked.
        OkGo.<String>post("https://api.partner-service.example/api.php/Partner/localLevel")
                .params("user_id",BaseApp.getUserId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        bindLevels(response.body());
                    }
                });
    }

    private void bindLevels(String response){
        BenDiBangBean benDiBangBean = new Gson().fromJson(response,BenDiBangBean.class);
        partnerGroups = benDiBangBean.getData();
        // Mark the level the current user belongs to
        for (int i = 0; i<partnerGroups.size(); i++){
            for (int j = 0; j < partnerGroups.get(i).size(); j++){

                if (partnerGroups.get(i).get(j).is_this == 1){
                    switch (partnerGroups.get(i).get(j).getNumber()){
                        case 0:
                            setupLevelView(gangsBoss,0);
                            break;
                        case 1:
                            setupLevelView(assistant,1);
                            break;
                        case 2:
                            setupLevelView(provincialPartners,2);
                            break;
                        case 3:
                            setupLevelView(municipalPartners,3);
                            break;
                        case 4:
                            setupLevelView(countyPartner,4);
                            break;
                        case 5:
                            setupLevelView(youngGangsBoss,5);
                            break;
                        case 6:
                            setupLevelView(benDiBang,6);
                            break;
                        case 7:
                            setupLevelView(certifiedMembers,7);
                            break;
                        case 8:
                            setupLevelView(ordinaryMember,8);
                            break;
                    }
                }

            }
        }

        // Labels come from fixed positions, so the response needs at least 4 groups holding at
        // least 2, 3, 2 and 2 entries, or get throws IndexOutOfBoundsException; for example, group
        // 1 index 2 fills countyPartner.
        gangsBoss.setText(partnerGroups.get(0).get(0).getName());
        assistant.setText(partnerGroups.get(0).get(1).getName());
        provincialPartners.setText(partnerGroups.get(1).get(0).getName());
        municipalPartners.setText(partnerGroups.get(1).get(1).getName());
        countyPartner.setText(partnerGroups.get(1).get(2).getName());
        youngGangsBoss.setText(partnerGroups.get(2).get(0).getName());
        benDiBang.setText(partnerGroups.get(2).get(1).getName());
        certifiedMembers.setText(partnerGroups.get(3).get(0).getName());
        ordinaryMember.setText(partnerGroups.get(3).get(1).getName());
    }

    private void setupLevelView(TextView view, int level){
        // Puts my_bendi_icon on the right side only, at its intrinsic size; each 0 leaves that
        // side empty.
        view.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.my_bendi_icon,0);
        // Stores level as the view's tag; the click listener below does not read it.
        view.setTag(level);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every marked view starts BenDiActivity with the level of group 2, index 1, the
                // same entry whose name fills benDiBang, whichever view was tapped.
                BenDiActivity.start(v.getContext(),partnerGroups.get(2).get(1).getLevel());
            }
        });
    }

    /**
     * For a BaseActivity context, nothing starts when needLogin() returns true. Other non-null
     * contexts start the screen directly.
     */
    public static void start(Context context){
        if (context instanceof BaseActivity && ((BaseActivity) context).needLogin()) return;
        if (context != null){
            context.startActivity(new Intent(context,BenDiBangActivity.class));
        }
    }
}
