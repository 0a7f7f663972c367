// Stands in for the WebView support library boundary interface WebSettingsBoundaryInterface.
package org.chromium.support_lib_boundary;

public interface WebSettingsBoundaryInterface {
    void setPaymentRequestEnabled(boolean enabled);
}
