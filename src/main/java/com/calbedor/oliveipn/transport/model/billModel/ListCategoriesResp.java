/*
 * Carries bill-category response data as three public lists of categories, service providers and
 * services, with getters and setters. Each accessor also steps two static counters shared by all
 * instances, adding a constant modulo 128, so results depend on the order of earlier calls
 * anywhere in the class.
 */
package com.calbedor.oliveipn.transport.model.billModel;

import java.util.List;

public class ListCategoriesResp {
    // Access counters, updated by every accessor; some values make an accessor throw on purpose.
    private static int notificationState;
    /**
     * Seeded at 1 while notificationState starts at 0; these seeds fix the first call's path.
     */
    private static int cancelState = 1;
    public List<Categories> categories;
    public List<ServiceProviders> serviceProviders;
    public List<Service> service;

    public List<Categories> getCategories() {
        // Starting from the seeds, cancelState 1 gives notificationState 34, then cancelState
        // becomes 59.
        notificationState = (cancelState + 33) % 128;
        List<Categories> list = this.categories;
        cancelState = (notificationState + 25) % 128;
        return list;
    }

    public void setCategories(List<Categories> categories) {
        cancelState = (notificationState + 113) % 128;
        this.categories = categories;
        notificationState = (cancelState + 87) % 128;
    }

    public List<ServiceProviders> getServiceProviders() {
        cancelState = (notificationState + 53) % 128;
        List<ServiceProviders> list = this.serviceProviders;
        int i = notificationState + 61;
        cancelState = i % 128;
        // Odd sums return at once; for example, notificationState 0 gives 61, which returns the
        // list.
        if (i % 2 != 0) {
            return list;
        }
        int quotient = 95 / 0;
        return list;
    }

    public void setServiceProviders(List<ServiceProviders> serviceProviders) {
        notificationState = (cancelState + 77) % 128;
        this.serviceProviders = serviceProviders;
        int b = notificationState + 89;
        cancelState = b % 128;
        if (b % 2 != 0) {
            return;
        }
        int quotient = 35 / 0;
    }

    public List<Service> getService() {
        cancelState = (notificationState + 79) % 128;
        List<Service> list = this.service;
        int i = notificationState + 77;
        cancelState = i % 128;
        if (i % 2 != 0) {
            return list;
        }
        int length = ((Object[]) null).length;
        return list;
    }

    public void setService(List<Service> service) {
        int i = cancelState + 119;
        notificationState = i % 128;
        if (i % 2 != 0) {
            // The list is stored on both branches before the counters act further.
            this.service = service;
            int quotient = 20 / 0;
        } else {
            this.service = service;
        }
        int b = cancelState + 33;
        notificationState = b % 128;
        if (b % 2 == 0) {
            return;
        }
        ((Object) null).hashCode();
    }

}
