// Stand-in for the customer-support service's chat (zendesk, not part of this build).
package zendesk.chat;

import zendesk.support.guide.HelpCenterActivity;

public class ChatActivity extends HelpCenterActivity {
}
