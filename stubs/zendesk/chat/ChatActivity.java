// Stand-in for the customer-support service's chat (zendesk), which is not part of this build: the
// same plain screen as the help centre, under the chat's title.
package zendesk.chat;

import zendesk.support.guide.HelpCenterActivity;

public class ChatActivity extends HelpCenterActivity {
}
