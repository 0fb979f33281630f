/*
 * Deprecated serializable holder that pairs one Game with a list of SdkGifInfo entries. The
 * no-argument constructor leaves both null until the setters fill them, and the getters return the
 * stored references unchanged.
 */
package com.calvira.sdk.entity;

import java.io.Serializable;
import java.util.List;

@Deprecated
public class AllGiftData implements Serializable {

    private static final long serialVersionUID = 2994412788390389216L;

    private List<SdkGifInfo> sdkGifInfos;
    private Game game;

    public AllGiftData() {
        super();
    }

    public Game getGame() {
        return game;
    }

    public List<SdkGifInfo> getSdkGifInfos() {
        return sdkGifInfos;
    }

    public void setGame(Game game) {
        this.game = game;
    }

    public void setSdkGifInfos(List<SdkGifInfo> sdkGifInfos) {
        this.sdkGifInfos = sdkGifInfos;
    }

}
