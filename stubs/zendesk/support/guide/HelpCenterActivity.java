// Stand-in for the customer-support service's help centre (zendesk, not part of this build).
package zendesk.support.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import zendesk.commonui.UiConfig;

public class HelpCenterActivity extends Activity {

    public static Builder builder() {
        return new Builder();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setText(getTitle() + ": a stand-in for the customer-support service");
        setContentView(textView);
    }

    public static class Builder {
        public UiConfig config() {
            return new UiConfig() {
            };
        }

        /**
         * The configs are ignored here, and the screen is one line of text instead of the
         * library's article list.
         */
        public void show(Context context, UiConfig... configs) {
            context.startActivity(new Intent(context, HelpCenterActivity.class));
        }
    }
}
