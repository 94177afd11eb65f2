/*
 * A play token from the server, split into a live part and a playback part. Each part is a nested
 * class read by field name and exposed through its own interface. The outer getters return the
 * nested objects themselves, which stay null when the answer lacks them.
 */
package com.dramerio.model.store.db.bean;

/**
 * A play token as the server sends it.
 */
public class CStoreToken implements IStoreToken {

    private Live live;
    private Back back;
    /**
     * Returned by getCustomer.
     */
    private String customer;

    @Override
    public IStoreTokenLive getLive() {
        return live;
    }

    @Override
    public IStoreTokenBack getBack() {
        return back;
    }

    @Override
    public String getCustomer() {
        return customer;
    }

    public static class Live implements IStoreTokenLive {
        private String device_id;
        private String channel_id;
        private String device_token;
        /**
         * The rates the device offers. upload_rate holds the chosen one and is the only field in
         * either part that has a setter, so the player can change it in place.
         */
        private String[] rates;
        private String upload_rate;

        @Override
        public String getDeviceID() {
            return device_id;
        }

        @Override
        public String getChannel_id() {
            return channel_id;
        }

        @Override
        public String getDeviceToken() {
            return device_token;
        }

        @Override
        public String[] getRates() {
            return rates;
        }

        @Override
        public String getUpload_rate() {
            return upload_rate;
        }

        @Override
        public void setUpload_rate(String rate) {
            // Changes this token object only; nothing here sends the new rate anywhere.
            upload_rate = rate;
        }
    }

    public static class Back implements IStoreTokenBack {
        private String device_id;
        private String device_auto_id;
        /**
         * Back keeps channel_id as an int, while Live keeps it as a string, so callers compare the
         * two in different ways.
         */
        private int channel_id;
        private String device_token;
        /**
         * Returned by getPlayType.
         */
        private String play_type;

        @Override
        public String getDeviceID() {
            return device_id;
        }

        @Override
        public String getDevice_auto_id() {
            return device_auto_id;
        }

        @Override
        public int getChannelID() {
            return channel_id;
        }

        @Override
        public String getDeviceToken() {
            return device_token;
        }

        @Override
        public String getPlayType() {
            return play_type;
        }
    }
}
