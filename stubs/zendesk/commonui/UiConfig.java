// Stand-in for the customer-support service's UI settings (zendesk), which is not part of this build.
package zendesk.commonui;

public interface UiConfig {
}
