package com.torrania.kyjh.resources;

public final class R {
    private R() {}

    public static final class xml {
        private xml() {}

        public static final int filepaths             = 0x7f0f0001;
    }
}
