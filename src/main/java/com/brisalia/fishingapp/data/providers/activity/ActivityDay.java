/*
 * Rates a day's fishing activity from one sun and moon record and turns that rating into a
 * 49-point chart. activityScore adds a moon-phase base score to fixed bonuses for moon events that
 * fall shortly after sunrise or sunset, capped at 100. activityChartData takes that score and maps
 * moonset, moonrise, moon underfoot and moon transit to half-hour slots. It has
 * ActivityChartsBuilder.buildChart raise a peak at each one, then fills the untouched slots from
 * their neighbours. activityName turns a score into a localized label.
 */
package com.brisalia.fishingapp.data.providers.activity;

import com.brisalia.fishingapp.R;
import com.brisalia.fishingapp.data.common.AppConstants;
import com.brisalia.fishingapp.data.models.sunmoon.AerisSunMoonDay;
import com.brisalia.fishingapp.utils.AppUtils;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper Class used to calibrate chart data
 */
public class ActivityDay {

    /**
     * Bonuses added by activityScore, one per group of timing tests; they are public, static and
     * mutable, so a change applies to every instance.
     */
    public static int extraEventScore = 4;
    public static int extraMajorPeriodScore = 8;
    public static int extraMinorPeriodScore = 6;

    private AerisSunMoonDay sunMoonData;
    private String TAG = "ACTIVITY DAY";

    public ActivityDay(AerisSunMoonDay sunMoonData) {
        this.sunMoonData = sunMoonData;
    }

    public List<Entry> activityChartData() {
        int activityScore = activityScore();

        List<Entry> chartData = new ArrayList<>();

        // Points x 0 to 48 cover 48 half-hour slots plus a closing point. -1 marks a slot no peak
        // has set, which the final loop uses to find gaps.
        for(int i = 0; i < 49; i++) {
            chartData.add(new Entry(i, -1));
        }

        // Each slot is half of ONE_HOUR_SEC wide.
        long slotWidth = AppConstants.ONE_HOUR_SEC / 2;

        // Moonset
        long moonsetTime = sunMoonData.getMoonSet() + sunMoonData.getTimeOffset() - sunMoonData.getTime();
        // Seconds from the start of the day, with the record's time offset applied, are divided by
        // the slot width. An event 6.5 widths in lands in slot 6. One half a width before the
        // start truncates to 0. Anything earlier, or past slot 48, is clamped to slot 48.
        long moonset = (moonsetTime/slotWidth);
        if(moonset < 0 || moonset >= chartData.size()) {
            moonset = (chartData.size() - 1);
        }
        // Moonrise
        long moonriseTime = sunMoonData.getMoonRise() + sunMoonData.getTimeOffset() - sunMoonData.getTime();
        long moonrise = (moonriseTime/slotWidth);
        if(moonrise < 0 || moonrise >= chartData.size()) {
            moonrise = (chartData.size() - 1);
        }
        // Moon Underfoot
        long moonUnderfootTime = sunMoonData.getMoonUnderfoot() + sunMoonData.getTimeOffset() - sunMoonData.getTime();
        long moonUnderfoot = (moonUnderfootTime/slotWidth);
        if(moonUnderfoot < 0 || moonUnderfoot >= chartData.size()) {
            moonUnderfoot = (chartData.size() - 1);
        }
        // Moon Transit
        long moonTransitTime = sunMoonData.getMoonTransit() + sunMoonData.getTimeOffset() - sunMoonData.getTime();
        long moonTransit = (moonTransitTime/slotWidth);
        if(moonTransit < 0 || moonTransit >= chartData.size()) {
            moonTransit = (chartData.size() - 1);
        }

        // Intervals
        long moonsetInterval = distance(moonset, moonUnderfoot);
        long moonUnderfootInterval = distance(moonUnderfoot, moonrise);
        // With activityScore 90 the calls below ask for peaks of 72 + 5 = 77 at moonset and
        // moonrise, 90 + 5 = 95 at underfoot and 88 + 5 = 93 at transit.
        long moonriseInterval = distance(moonrise, moonTransit);
        // For activityScore 60, each minor curve gets (int)(60 * 0.73) + 11 = 54, underfoot gets
        // 60 + 15 = 75 and transit gets 58 + 15 = 73.
        long moonTransitInterval = distance(moonTransit, moonset);

        // Moonset
        ActivityChartsBuilder.buildChart(chartData, (int)moonset, (int)(activityScore * chartsMinorTimeFactor(activityScore)) + chartsMinorTimeBonusScore(activityScore), sunMoonData, ActivityTime.MinorTime2, (int)moonsetInterval);
        // Moonrise
        ActivityChartsBuilder.buildChart(chartData, (int)moonrise, (int)(activityScore * chartsMinorTimeFactor(activityScore)) + chartsMinorTimeBonusScore(activityScore), sunMoonData, ActivityTime.MinorTime1, (int)moonriseInterval);
        // Moon Underfoot
        ActivityChartsBuilder.buildChart(chartData, (int)moonUnderfoot, activityScore + chartsMajorTimeBonusScore(activityScore), sunMoonData, ActivityTime.MajorTime1, (int)moonUnderfootInterval);
        // Moon Transit
        ActivityChartsBuilder.buildChart(chartData, (int)moonTransit, (activityScore - 2) + chartsMajorTimeBonusScore(activityScore), sunMoonData, ActivityTime.MajorTime2, (int)moonTransitInterval);

        // Any slot still negative gets the mean of its two neighbours, wrapping so slot 0 uses
        // slot 48 and slot 48 uses slot 0. The pass runs left to right in place, so a filled value
        // feeds the next one. For 10, -1, -1, 30 the second point becomes (10 - 1) / 2 = 4.5 and
        // the third (4.5 + 30) / 2 = 17.25.
        for (int i = 0; i < chartData.size(); i++) {
            Entry entry = chartData.get(i);
            if(entry.getY() < 0) {
                entry.setY((((i > 0) ? chartData.get(i - 1).getY() : chartData.get(chartData.size() - 1).getY()) + (((i < chartData.size() - 1) ? chartData.get(i + 1).getY() : chartData.get(0).getY())))/2f);
            }
        }

        return chartData;
    }

    /**
     * Shorter way round a 48-slot ring: distance(2, 46) is min(44, 2 + 48 - 46) = 4, and
     * distance(0, 48) is 0, so clamp slot 48 coincides with slot 0.
     */
    private static long distance(long a, long b) {
        long min = Math.min(a, b);
        long max = Math.max(a, b);
        return Math.min(max - min, min + 48 - max);
    }

    /**
     * Extra height for the moonrise and moonset peaks, shrinking as the score rises: 10 gives 30,
     * 30 gives 5 + 14 = 19, 60 gives 5 + 6 = 11 and 90 gives 5. Scores below 0 or above 95 get 0.
     */
    private int chartsMinorTimeBonusScore(int activityScore) {
        int bonus = 0;
        if(activityScore >= 0 && activityScore < 20) {
            // Very Low
            bonus = (20 - activityScore) + 20;

        } else if(activityScore >= 20 && activityScore < 40) {
            // Low
            bonus = ((40 - activityScore)/2) + 14;

        } else if(activityScore >= 40 && activityScore < 70) {
            // Medium
            bonus = ((70 - activityScore)/2) + 6;

        } else if(activityScore >= 70 && activityScore <= 85) {
            // High
            bonus = ((85 - activityScore)/2) + 5;

        }  else if(activityScore >= 86 && activityScore <= 95) {
            // Very High
            bonus = (100 - activityScore)/2;

        } else {
            bonus = 0;
        }

        return bonus;
    }

    /**
     * Extra height for the underfoot and transit peaks: a flat 15 or 20 up to 85, then (100 -
     * score) / 2 up to 95, and 0 outside 0 to 95.
     */
    private int chartsMajorTimeBonusScore(int activityScore) {
        int bonus = 0;
        if(activityScore >= 0 && activityScore < 20) {
            // Very Low
            bonus = 15;

        } else if(activityScore >= 20 && activityScore < 40) {
            // Low
            bonus = 20;

        } else if(activityScore >= 40 && activityScore < 70) {
            // Medium
            bonus = 15;

        } else if(activityScore >= 70 && activityScore <= 85) {
            // High
            bonus = 15;

        } else if(activityScore >= 86 && activityScore <= 95) {
            // Very High
            bonus = (100 - activityScore)/2;

        } else {
            bonus = 0;
        }

        return bonus;
    }

    /**
     * Only differences between raw event times are used here, so the time offset applied in
     * activityChartData plays no part. With the default fields the bonuses total up to 8 + 6 + 4.
     * A full moon earning all three reaches 88 + 18 = 106 and is capped to 100.
     */
    public int activityScore() {
        long sunrise = sunMoonData.getSunRise();
        long sunset = sunMoonData.getSunSet();
        long moonUnderfoot = sunMoonData.getMoonUnderfoot();
        long moonTransit = sunMoonData.getMoonTransit();
        long moonrise = sunMoonData.getMoonRise();
        long moonset = sunMoonData.getMoonSet();

        int score = 0;
        score += phaseScore(sunMoonData);

        // Calculate Bonus Score
        // Find out moonTransit and moonUnderfoot partial first bonus
        int moonUnderfootSunriseBonus = periodMatchesWithSunEvent(moonUnderfoot, sunrise);
        int moonTransitSunriseBonus = periodMatchesWithSunEvent(moonTransit, sunrise);
        int moonUnderfootSunsetBonus = periodMatchesWithSunEvent(moonUnderfoot, sunset);
        int moonTransitSunsetBonus = periodMatchesWithSunEvent(moonTransit, sunset);
        // The bonus is granted once if any pairing matches; several matches add nothing more.
        if(moonUnderfootSunriseBonus > 0
                || moonTransitSunriseBonus > 0
                || moonUnderfootSunsetBonus > 0
                || moonTransitSunsetBonus > 0) {
            score += extraMajorPeriodScore;
        }

        // Moonrise & Moon Set partial second bonus
        int moonriseSunriseBonus = periodMatchesWithSunEvent(moonrise, sunrise);
        int moonsetSunriseBonus = periodMatchesWithSunEvent(moonset, sunrise);
        int moonriseSunsetBonus = periodMatchesWithSunEvent(moonrise, sunset);
        int moonsetSunsetBonus = periodMatchesWithSunEvent(moonset, sunset);
        if(moonriseSunriseBonus > 0
                || moonsetSunriseBonus > 0
                || moonriseSunsetBonus > 0
                || moonsetSunsetBonus > 0) {
            score += extraMinorPeriodScore;
        }

        // MoonRise & MoonSet & Events (Sun/Moon) Crossing last bonus
        int moonRiseSunriseCrossing = moonEventMatchesSunEvent(moonrise, sunrise);
        int moonSetSunriseCrossing = moonEventMatchesSunEvent(moonset, sunrise);
        int moonRiseSunsetCrossing = moonEventMatchesSunEvent(moonrise, sunset);
        int moonSetSunsetCrossing = moonEventMatchesSunEvent(moonset, sunset);
        if(moonRiseSunriseCrossing > 0
                || moonSetSunriseCrossing > 0
                || moonRiseSunsetCrossing > 0
                || moonSetSunsetCrossing > 0) {
            score += extraEventScore;
        }

        return Math.min(score, 100);
    }

    /**
     * Returns 8 only when the moon event falls strictly between half of ONE_HOUR_SEC and
     * ONE_HOUR_SEC after the sun event. Events before the sun event, or a moon time of 0 or less,
     * never match. Callers only test for a result above 0.
     */
    private int periodMatchesWithSunEvent(long moonTime, long sunTime) {
        if(moonTime <= 0) {
            return 0;
        }
        long interval = AppConstants.ONE_HOUR_SEC/2;
        long diff = moonTime - sunTime;
        return (diff > interval && diff < AppConstants.ONE_HOUR_SEC) ? 8 : 0;
    }

    /**
     * Same window as periodMatchesWithSunEvent but returns 4 and has no check on non-positive moon
     * times.
     */
    private int moonEventMatchesSunEvent(long moonTime, long sunTime) {
        long interval = AppConstants.ONE_HOUR_SEC/2;
        long diff = moonTime - sunTime;
        return (diff > interval && diff < AppConstants.ONE_HOUR_SEC) ? 4 : 0;
    }

    // Base score from the moon phase, adjusted by the illumination percent range
    private int phaseScore(AerisSunMoonDay data) {
        // A null name throws NullPointerException at the switch; names matching no case score 55.
        String moonPhaseName = data.getMoonPhaseName();
        float diff;
        switch (moonPhaseName) {
            case "new moon":
                return 87;
            case "waxing crescent":
                // Illumination is an integer percent. Illumination 3 gives 47 * 25 / 50 = 23.5,
                // truncated to 23, plus 50 = 73; 10 gives 40 * 15 / 50 + 50 = 62; 30 gives 30 *
                // -30 / 50 + 50 = 32. Values above 50 reach the 50 below.
                diff = 50 - data.getMoonPhaseIllum();
                if(data.getMoonPhaseIllum() < 5) {
                    return (int)((diff * 25.0)/50) + 50;

                } else {
                    if(data.getMoonPhaseIllum() < 15) {
                        return (int)((diff * 15.0)/50) + 50;

                    } else {
                        if(data.getMoonPhaseIllum() < 25) {
                            return (int)((diff * -5.0)/50) + 50;

                        } else {
                            if(data.getMoonPhaseIllum() < 35) {
                                return (int)((data.getMoonPhaseIllum() * -30.0)/50) + 50;

                            } else {
                                if(data.getMoonPhaseIllum() < 45) {
                                    return (int)((data.getMoonPhaseIllum() * -43.0)/50) + 50;

                                } else {
                                    if(data.getMoonPhaseIllum() <= 50) {
                                        return (int)((data.getMoonPhaseIllum() * -45.0)/50) + 50;
                                    }
                                }
                            }
                        }
                    }
                }
                return 50;
            case "first quarter":
                return (int)((data.getMoonPhaseIllum() * 4.0) / 50) + 18;
            case "waxing gibbous":
                // The cast truncates toward zero: 70 gives -19.6, then -19 + 55 = 36, and 90 gives
                // 10.8, then 10 + 55 = 65. Values above 100 fall through to 55.
                int moonPhase = data.getMoonPhaseIllum();
                if(moonPhase < 55) {
                    return (int)((moonPhase * -48.0) / 100.0) + 55;
                } else {
                    if(moonPhase < 65) {
                        return (int)((moonPhase * -38.0) / 100.0) + 55;
                    } else {
                        if(moonPhase < 75) {
                            return (int)((moonPhase * -28.0) / 100.0) + 55;
                        } else {
                            if(moonPhase < 85) {
                                return (int)((moonPhase * -10.0) / 100.0) + 55;
                            } else {
                                if(moonPhase < 95) {
                                    return (int)((moonPhase * 12.0) / 100.0) + 55;
                                } else {
                                    if(moonPhase <= 98) {
                                        return (int)((moonPhase * 28.0) / 100.0) + 55;
                                    } else {
                                        if(moonPhase <= 100) {
                                            return (int)((moonPhase * 35.0) / 100.0) + 55;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return 55;
            case "full moon":
                return 88;
            case "waning gibbous":
                // Same band slopes as waxing gibbous, with a base of 50 and a top-band slope of
                // 32; illumination outside 50 to 100 returns 50.
                int waningGibbousPhase = data.getMoonPhaseIllum();
                if(waningGibbousPhase >= 50 && waningGibbousPhase < 55) {
                    return (int)((waningGibbousPhase * -48.0)/100.0) + 50;
                } else {
                    if(waningGibbousPhase >= 55 && waningGibbousPhase < 65) {
                        return (int)((waningGibbousPhase * -38.0)/100.0) + 50;
                    } else {
                        if(waningGibbousPhase >= 65 && waningGibbousPhase < 75) {
                            return (int)((waningGibbousPhase * -28.0)/100.0) + 50;
                        } else {
                            if(waningGibbousPhase >= 75 && waningGibbousPhase < 85) {
                                return (int)((waningGibbousPhase * -10.0)/100.0) + 50;
                            } else {
                                if(waningGibbousPhase >= 85 && waningGibbousPhase < 95) {
                                    return (int)((waningGibbousPhase * 12.0)/100.0) + 50;
                                } else {
                                    if(waningGibbousPhase >= 95 && waningGibbousPhase <= 100) {
                                        return (int)((waningGibbousPhase * 32.0)/100.0) + 50;
                                    }
                                }
                            }
                        }
                    }
                }
                return 50;
            case "last quarter":
                return (int) ((data.getMoonPhaseIllum() * 4.0) / 50) + 20 ;
            case "waning crescent":
                diff = 50 - data.getMoonPhaseIllum();
                // Illumination 3 gives 47 * 35 / 50 = 32.9, truncated to 32, plus 55 = 87. Outside
                // 0 to 50 no branch returns, so control falls through to default and scores 55.
                if(data.getMoonPhaseIllum() >= 0 && data.getMoonPhaseIllum() < 5) {
                    return (int)((diff * 35.0)/50) + 55;

                } else if (data.getMoonPhaseIllum() >= 5 && data.getMoonPhaseIllum() < 15) {
                    return (int)((diff * 25.0)/50) + 55;

                } else if (data.getMoonPhaseIllum() >= 15 && data.getMoonPhaseIllum() < 25) {
                    return (int)((diff * 5.0)/50) + 55;

                }  else if (data.getMoonPhaseIllum() >= 25 && data.getMoonPhaseIllum() < 35) {
                    return (int)((data.getMoonPhaseIllum() * -15.0)/50) + 55;

                } else if (data.getMoonPhaseIllum() >= 35 && data.getMoonPhaseIllum() < 45) {
                    return (int)((data.getMoonPhaseIllum() * -25.0)/50) + 55;

                }  else if (data.getMoonPhaseIllum() >= 45 && data.getMoonPhaseIllum() <= 50) {
                    return (int)((data.getMoonPhaseIllum() * -35.0)/50) + 55;
                }
            default:
                return 55;
        }
    }

    /**
     * Negative scores count as very low and scores above 100 as medium; the text comes from string
     * resources through AppUtils.
     */
    public static String activityName(int activity) {
        if(activity < 20) {
            return AppUtils.getString(R.string.activity_very_low);
        } else if(activity < 40) {
            return AppUtils.getString(R.string.activity_low);
        } else if(activity < 70) {
            return AppUtils.getString(R.string.activity_medium);
        } else if(activity <= 85) {
            return AppUtils.getString(R.string.activity_high);
        } else if(activity <= 100) {
            return AppUtils.getString(R.string.activity_very_high);
        } else {
            return AppUtils.getString(R.string.activity_medium);
        }
    }

    /**
     * Scales the score for the moonrise and moonset peaks. Negatives and scores above 95 use 0.88,
     * so a score of 100 gives a peak of 88 with no bonus.
     */
    private double chartsMinorTimeFactor(int activityScore) {
        double factor = 0;
        if(activityScore >= 0 && activityScore < 20) {
            // Very Low
            factor = 0.63;

        } else if(activityScore >= 20 && activityScore < 40) {
            // Low
            factor = 0.68;

        } else if(activityScore >= 40 && activityScore < 70) {
            // Medium
            factor = 0.73;

        } else if(activityScore >= 70 && activityScore <= 85) {
            // High
            factor = 0.78;

        }  else if(activityScore >= 86 && activityScore <= 95) {
            // Very High
            factor = 0.80;

        } else {
            factor = 0.88;
        }

        return factor;
    }

}
