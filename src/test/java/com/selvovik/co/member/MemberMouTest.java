package com.selvovik.co.member;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.module.ac.MainActivity;
import com.selvovik.co.module.ac.client.mou.MemberMouDetailActivity;
import com.selvovik.co.module.ac.client.mou.MemberMouIndexActivity;

import org.junit.Test;

/** Member MOU: the MOU tab lists the officer's MOUs and a MOU opens its contract detail. */
public class MemberMouTest extends MemberTestBase {

    @Test
    public void mouTabListsMousAndOpensTheContractDetail() {
        MainActivity main = login();
        click(main, R.id.btn_main_mou);
        MemberMouIndexActivity index = next(main, MemberMouIndexActivity.class);
        awaitText(index, "Golden Garment 2024");
        clickRow(index.findViewById(R.id.rv_member_mou_list), "Golden Garment 2024");
        MemberMouDetailActivity detail = next(index, MemberMouDetailActivity.class);
        // the contract's start date: MouEditTest may have renamed the contract in this run
        awaitText(detail, "2024-01-01");
        assertEquals("Overview", ((TextView) detail.findViewById(R.id.tv_member_mou_tab_overview)).getText().toString());
    }
}
