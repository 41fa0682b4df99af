package com.netease.yunxin.kit.teamkit.ui;

/** Picks one of the service's random URL sources by its type. */
public final class RandomUrlDispatcher implements TeamUIService.RandomUrlProvider {
    public final int type;

    @Override
    public final String getRandomUrl() {
        switch (this.type) {
            case 0:
                return TeamUIService.advancedTeamIconUrl();
            case 1:
                return TeamUIService.discussTeamIconUrl();
            case 2:
                return TeamUIService.funAdvancedTeamIconUrl();
            // Any type other than 0, 1 or 2, negatives included, falls through to the fun
            // discussion team's URL source.
            default:
                return TeamUIService.funDiscussTeamIconUrl();
        }
    }

    public RandomUrlDispatcher(int type) {
        this.type = type;
    }
}
