/*
 * Response holding the card vendor's contact info two levels deep, data → customerServer →
 * contactPath. Either level can be null if the JSON omits it, so readers must null-check both
 * before using the path.
 */
package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * 4G卡商客服联系方式返回
 */
public class GetCustomerContactRes extends BaseRes<GetCustomerContactRes.ContactData> {
    public static class ContactData {
        /**
         * Null whenever the JSON has no customerServer object.
         */
        private CustomerServer customerServer;

        public CustomerServer getCustomerServer() {
            return customerServer;
        }

        public void setCustomerServer(CustomerServer customerServer) {
            this.customerServer = customerServer;
        }

        @Override
        public String toString() {
            return "ContactData{" +
                    "customerServer=" + customerServer +
                    "}";
        }
    }

    public static class CustomerServer {
        /**
         * Plain string from the server. Its format is not checked here.
         */
        private String contactPath;

        public String getContactPath() {
            return contactPath;
        }

        public void setContactPath(String contactPath) {
            this.contactPath = contactPath;
        }

        @Override
        public String toString() {
            return "CustomerServer{" +
                    "contactPath=" + contactPath +
                    "}";
        }
    }
}
