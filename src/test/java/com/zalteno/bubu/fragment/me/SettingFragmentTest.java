/*
 * Opens the settings page, a TerminalActivity whose "page" extra names SettingFragment. It checks
 * that the problems, feedback and about rows each open their page with the right title and
 * content. It also starts UserAgreementActivity directly to check which text each key_from value
 * selects.
 */
package com.zalteno.bubu.fragment.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.zalteno.bubu.TestHost;
import com.zalteno.bubu.activity.TerminalActivity;
import com.zalteno.bubu.agreement.UserAgreementActivity;
import com.zalteno.bubu.fragment.base.WebFragment;
import com.zalteno.jidianzhang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    @Test
    public void problemsFeedbackAndAboutOpenTheirPages() throws Exception {
        TestHost.backend();
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), TerminalActivity.class);
        intent.putExtra("page", SettingFragment.class);
        TerminalActivity settings = (TerminalActivity) TestHost.start(intent);
        assertEquals("设置中心", settings.titleView.getText().toString());

        TestHost.tap(settings.findViewById(R.id.rl_problem));
        // The problems row opens UserAgreementActivity showing the problems agreement string.
        Activity problems = TestHost.next(settings);
        assertTrue(problems instanceof UserAgreementActivity);
        assertEquals("常见问题", ((TextView) problems.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(problems.getString(R.string.agreement_problems), ((TextView) problems.findViewById(R.id.tv_content)).getText().toString());
        // key_from 1 shows the user agreement and 2 shows the privacy text; texts[keyFrom - 1]
        // maps the 1-based key onto the 0-based array.
        int[] texts = {R.string.agreement_user, R.string.agreement_privacy};
        for (int keyFrom = 1; keyFrom <= 2; keyFrom++) {
            Activity document = TestHost.start(new Intent(settings, UserAgreementActivity.class).putExtra("key_from", keyFrom));
            assertEquals(document.getString(texts[keyFrom - 1]), ((TextView) document.findViewById(R.id.tv_content)).getText().toString());
        }

        TestHost.tap(settings.findViewById(R.id.rl_advice));
        TerminalActivity feedback = (TerminalActivity) TestHost.next(settings);
        assertEquals("意见反馈", feedback.titleView.getText().toString());
        // Feedback is a WebFragment whose "url" argument begins with the feedback address ending
        // in "deviceid=", so only that prefix is compared.
        assertTrue(feedback.currentFragment instanceof WebFragment);
        assertTrue(feedback.currentFragment.getArguments().getString("url").startsWith("https://api.app.example/#/app/feedback/deviceid="));

        TestHost.tap(settings.findViewById(R.id.rl_about));
        TerminalActivity about = (TerminalActivity) TestHost.next(settings);
        // About opens AboutFragment in a new TerminalActivity titled with its own heading.
        assertTrue(about.currentFragment instanceof AboutFragment);
        assertEquals("关于我们", about.titleView.getText().toString());
    }
}
