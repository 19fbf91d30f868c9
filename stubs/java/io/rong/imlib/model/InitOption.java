// Stand-in for RongCloud IMLib's InitOption (library not served); push and area have no meaning in-process.
package io.rong.imlib.model;

public class InitOption {
    public enum AreaCode {SG}

    public static class Builder {
        public Builder enablePush(boolean enable) {
            return this;
        }

        public Builder setMainProcess(Boolean mainProcess) {
            return this;
        }

        public Builder setAreaCode(AreaCode code) {
            return this;
        }

        public InitOption build() {
            return new InitOption();
        }
    }
}
