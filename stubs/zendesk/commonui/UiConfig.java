// Stand-in for the customer-support service's settings (zendesk, not part of this build).
package zendesk.commonui;

public interface UiConfig {
}
