/*
 * Registers for the servlet.context key and, when its value changes, takes the context path as the
 * service name, but only while the current name is empty or unnamed-java-app. A leading slash is
 * stripped, so /shop becomes shop, while a bare / or an empty path leaves the name alone. onChange
 * returns true in every case.
 */
package o;

public class ContextNameListener extends ConfigOptionListener {
    public ContextNameListener() {
        super.registerKey("servlet.context");
    }

    @Override
    public boolean onChange(ServiceInfo status, String key, Object value) {
        String contextPath = String.valueOf(value).trim();
        if (!contextPath.equals("/") && (status.getServiceName().equals("unnamed-java-app") || status.getServiceName().isEmpty())) {
            if (contextPath.startsWith("/") && contextPath.length() > 1) {
                contextPath = contextPath.substring(1);
            }
            if (!contextPath.isEmpty()) {
                status.setServiceName(contextPath);
            }
        }
        return true;
    }
}
