/*
 * Turns one activity score into a peak shape inside an MPAndroidChart entry list by rewriting the
 * Y values of the entry at a given index and of up to eight entries on each side of it. buildChart
 * first asks chartDirection for a slant and leftSideChartType and rightSideChartType for a decay
 * profile per side. These choices come from the moon phase name, the moon illumination and which
 * of four activity times is being drawn. helpScore then turns each profile into the drop below the
 * peak for each neighbour, and the direction adjusts the nearest drops. Neighbours that fall off
 * either end of the list wrap around to the other end, so the list is treated as circular.
 */
package com.brisalia.fishingapp.data.providers.activity;

import com.brisalia.fishingapp.data.models.sunmoon.AerisSunMoonDay;
import com.github.mikephil.charting.data.Entry;

import java.util.List;

/**
 * Stateless holder of static helpers; buildChart is the only entry point, and every other method
 * feeds it a direction, a profile constant or a drop value.
 */
public class ActivityChartsBuilder {

    /**
     * Mutates entries in place and returns nothing. The entry at x gets exactly score, and each
     * neighbour at distance n gets score minus helpScore(n, ...), so its height is score * (c +
     * score / 10000) for that profile's coefficient c. x must be a valid index, or the first get
     * throws. Left-side values are written before right-side values, so in a list short enough for
     * the two sides to overlap, the right side's values are the ones left standing. activityTime
     * only steers profile and direction selection, and halfChartWidth only decides how many
     * neighbours are touched.
     */
    public static void buildChart(
            List<Entry> entries,
            int x,
            float score,
            AerisSunMoonDay sunmoonDay,
            int activityTime,
            int halfChartWidth
    ) {
        float helper1 = 1;
        float helper2 = 1;
        float helper3 = 1;
        float helper4 = 1;
        float helper5 = 1;
        float helper6 = 1;
        float helper7 = 1;
        float helper8 = 1;

        // Size of the series, captured once; both wrap-around cursors start from it and from 0,
        // and the right-side bound checks compare against it.
        int length = entries.size();
        // All three selectors read the same moon data, so direction and both profiles stay
        // consistent for one call; direction is applied separately to each side after its helpers
        // are computed.
        int direction = chartDirection(sunmoonDay, activityTime);
        int leftSideChartType = leftSideChartType(sunmoonDay, activityTime);
        int rightSideChartType = rightSideChartType(sunmoonDay, activityTime);

        // Eight drops for the left side, one per distance, all from the left profile; helpScore
        // returns 0 for an unknown profile, which would flatten that side at the peak value.
        helper1 = helpScore(1, score, leftSideChartType);
        helper2 = helpScore(2, score, leftSideChartType);
        helper3 = helpScore(3, score, leftSideChartType);
        helper4 = helpScore(4, score, leftSideChartType);
        helper5 = helpScore(5, score, leftSideChartType);
        helper6 = helpScore(6, score, leftSideChartType);
        helper7 = helpScore(7, score, leftSideChartType);
        helper8 = helpScore(8, score, leftSideChartType);

        // Left slant: the nearest left neighbour is raised to the full peak (drop 0) and the
        // second one drops 8% less. Example with score 60 and Regular1: helper2 = 60 - 60 * 0.926
        // = 4.44, scaled to about 4.08, so x-2 sits near 55.92 instead of 55.56.
        if (direction == ChartDirection.Left) {
            helper2 = helper2 * 0.92f;
            helper1 = 0;
        } else if(direction == ChartDirection.Falling) {
            // Full moon on the left: the nearest neighbour drops by a flat 1 whatever the score,
            // while distances 2 and 3 drop 20% further. Example score 60, Regular1: x-2 drop 4.44
            // becomes about 5.33, so the point is near 54.67.
            helper1 = 1;
            helper2 = helper2 * 1.2f;
            helper3 = helper3 * 1.2f;
        }

        // The peak itself always carries the raw score, unaffected by profile or direction.
        entries.get(x).setY(score);
        // points before the start of the list wrap around to its end
        int k = length-1;
        // Wrap example with length 24 and x = 1: distance 1 writes index 0, distance 2 writes
        // index 23, distance 3 writes 22. Once one distance falls below zero every larger distance
        // does too, so k only moves after the first wrap and always points at the next unused slot
        // from the end.
        if (x - 1 >= 0) {
            entries.get(x - 1).setY(score - helper1);
        } else {
            // k is decremented only after a wrapped write, so consecutive wrapped distances land
            // on consecutive indices counting down from the last entry.
            entries.get(k).setY(score - helper1);
            k--;
        }
        if (x - 2 >= 0) {
            entries.get(x - 2).setY(score - helper2);
        } else {
            entries.get(k).setY(score - helper2);
            k--;
        }
        if (x - 3 >= 0) {
            entries.get(x - 3).setY(score - helper3);
        } else {
            entries.get(k).setY(score - helper3);
            k--;
        }
        if (x - 4 >= 0) {
            entries.get(x - 4).setY(score - helper4);
        } else {
            entries.get(k).setY(score - helper4);
            k--;
        }
        if (x - 5 >= 0) {
            entries.get(x - 5).setY(score - helper5);
        } else {
            entries.get(k).setY(score - helper5);
            k--;
        }
        if (x - 6 >= 0) {
            entries.get(x - 6).setY(score - helper6);
        } else {
            entries.get(k).setY(score - helper6);
            k--;
        }
        // The left side always gets six neighbours; a seventh needs halfChartWidth above 12 and an
        // eighth needs it above 14. Example: halfChartWidth 13 writes x-1 through x-7.
        if (halfChartWidth > 12) {
            if (x - 7 >= 0) {
                entries.get(x - 7).setY(score - helper7);
            } else {
                entries.get(k).setY(score - helper7);
                k--;
            }
        }
        // Only reached with halfChartWidth of 15 or more; this is the farthest left point, drawn
        // with the smallest coefficient of the profile.
        if (halfChartWidth > 14) {
            if (x - 8 >= 0) {
                entries.get(x - 8).setY(score - helper8);
            } else {
                // k is not moved here because no further left-side write follows and k is reset to
                // 0 before the right side.
                entries.get(k).setY(score - helper8);
            }
        }


        // The helpers are recomputed from scratch for the right profile, which discards the
        // left-side direction adjustments before the right-side ones are applied.
        helper1 = helpScore(1, score, rightSideChartType);
        helper2 = helpScore(2, score, rightSideChartType);
        helper3 = helpScore(3, score, rightSideChartType);
        helper4 = helpScore(4, score, rightSideChartType);
        helper5 = helpScore(5, score, rightSideChartType);
        helper6 = helpScore(6, score, rightSideChartType);
        helper7 = helpScore(7, score, rightSideChartType);
        helper8 = helpScore(8, score, rightSideChartType);

        // Right slant mirrors the left rule: x+1 is pinned to the peak and x+2 drops 8% less than
        // its profile gives.
        if (direction == ChartDirection.Right) {
            helper2 = helper2 * 0.92f;
            helper1 = 0;
        } else if(direction == ChartDirection.Falling) {
            helper1 = 1;
            // Full moon on the right: x+1 drops by a flat 1 and x+2 by a flat 7, independent of
            // score and profile. With score 50 that gives 49 and 43; x+3 and beyond still follow
            // the profile.
            helper2 = 7;
        }

        // points past the end of the list wrap around to its start
        k = 0;
        // Wrap example with length 24 and x = 21: x+1 and x+2 write 22 and 23, x+3 writes 0, x+4
        // writes 1. k counts up from the start in the same way the left cursor counts down from
        // the end.
        if (x + 1 < length) {
            entries.get(x + 1).setY(score - helper1);
        } else {
            entries.get(k).setY(score - helper1);
            k++;
        }
        if (x + 2 < length) {
            entries.get(x + 2).setY(score - helper2);
        } else {
            entries.get(k).setY(score - helper2);
            k++;
        }
        if (x + 3 < length) {
            entries.get(x + 3).setY(score - helper3);
        } else {
            entries.get(k).setY(score - helper3);
            k++;
        }
        if (x + 4 < length) {
            entries.get(x + 4).setY(score - helper4);
        } else {
            entries.get(k).setY(score - helper4);
            k++;
        }
        if (x + 5 < length) {
            entries.get(x + 5).setY(score - helper5);
        } else {
            entries.get(k).setY(score - helper5);
            k++;
        }
        // The right side always gets five neighbours, one fewer than the left. Thresholds 10, 12
        // and 14 add the sixth, seventh and eighth. Example: halfChartWidth 12 writes six points
        // on each side; 10 or less writes six on the left and five on the right.
        if (halfChartWidth > 10) {
            if (x + 6 < length) {
                entries.get(x + 6).setY(score - helper6);
            } else {
                entries.get(k).setY(score - helper6);
                k++;
            }
        }
        if (halfChartWidth > 12) {
            if (x + 7 < length) {
                entries.get(x + 7).setY(score - helper7);
            } else {
                entries.get(k).setY(score - helper7);
                k++;
            }
        }
        // Needs halfChartWidth of 15 or more, the same condition as the eighth left neighbour, so
        // at that width both sides extend eight points.
        if (halfChartWidth > 14) {
            if (x + 8 < length) {
                entries.get(x + 8).setY(score - helper8);
            } else {
                // Last right-side write, so k is left as is.
                entries.get(k).setY(score - helper8);
            }
        }
    }

    /**
     * Maps the moon phase name to one of the ChartDirection constants, starting from NoDirection
     * so any unlisted name yields no slant. Only four phase names can produce a slant: waxing
     * crescent, waning gibbous, waxing gibbous and waning crescent, which give Left or Right. Full
     * moon gives Falling. The activityTime argument does not influence the result.
     */
    private static int chartDirection(AerisSunMoonDay sunmoonDay, int activityTime) {
        int direction = ChartDirection.NoDirection;
        // A switch on a String throws NullPointerException when the value is null, so a missing
        // phase name fails here rather than falling back to NoDirection.
        String moonPhase = sunmoonDay.getMoonPhaseName();

        switch (moonPhase) {
            case "new moon": break;
            case "waxing crescent":
            case "waning gibbous":
                // A fresh ActivityDay is built from the same sun/moon day to score it; below 20
                // the slant is suppressed, and from 20 upward these two phases lean Left.
                if (new ActivityDay(sunmoonDay).activityScore() < 20) {
                    direction = ChartDirection.NoDirection;
                } else {
                    direction = ChartDirection.Left;
                }
                break;
            case "first quarter": break;
            case "waxing gibbous":
            case "waning crescent":
                // Same threshold of 20 as the Left group, but these two phases lean Right.
                if (new ActivityDay(sunmoonDay).activityScore() < 20) {
                    direction = ChartDirection.NoDirection;
                } else {
                    direction = ChartDirection.Right;
                }
                break;
            case "full moon":
                // Full moon always gets the Falling treatment, with no score threshold.
                direction = ChartDirection.Falling;
                break;
            case "last quarter": break;
        }

        return direction;
    }

    /**
     * Picks the left-side decay profile from phase name, activity time and, for some phases, the
     * moon illumination. It starts at Regular1, which is kept for unlisted phase names and for any
     * activityTime other than the four MajorTime/MinorTime constants. Regular profiles fall off
     * more gently near the peak than Sharp ones, since helpScore gives them larger first-step
     * coefficients.
     */
    private static int leftSideChartType(AerisSunMoonDay sunmoonDay, int activityTime) {
        int chartType = ChartType.Regular1;

        String moonPhase = sunmoonDay.getMoonPhaseName();

        switch (moonPhase) {
            // New moon ignores illumination: both major times and MinorTime2 get Regular profiles,
            // and MinorTime1 gets the broad Regular4.
            case "new moon": {
                if (activityTime == ActivityTime.MajorTime1) {
                    chartType = ChartType.Regular1;
                } else if (activityTime == ActivityTime.MajorTime2) {
                    chartType = ChartType.Regular2;
                } else if (activityTime == ActivityTime.MinorTime1) {
                    chartType = ChartType.Regular4;
                } else if (activityTime == ActivityTime.MinorTime2) {
                    chartType = ChartType.Regular2;
                }
            }
            break;
            case "waxing crescent": {
                // Illumination is split into bands [0,5), [5,10), [10,15), [15,25), [25,35) and
                // everything else. The final else also catches 35 and above and any negative
                // value.
                int illum = sunmoonDay.getMoonPhaseIllum();
                if (activityTime == ActivityTime.MajorTime1) {
                    // Both major times alternate Regular1 and Regular2 band by band, starting with
                    // Regular1. Example: illum 12 falls in [10,15) and gives Regular1, while illum
                    // 20 gives Regular2.
                    if (illum >= 0 && illum < 5) {
                        chartType = ChartType.Regular1;
                    } else if (illum >= 5 && illum < 10) {
                        chartType = ChartType.Regular2;
                    } else if (illum >= 10 && illum < 15) {
                        chartType = ChartType.Regular1;
                    } else if (illum >= 15 && illum < 25) {
                        chartType = ChartType.Regular2;
                    } else if (illum >= 25 && illum < 35) {
                        chartType = ChartType.Regular1;
                    } else {
                        chartType = ChartType.Regular2;
                    }
                } else if (activityTime == ActivityTime.MajorTime2) {
                    if (illum >= 0 && illum < 5) {
                        chartType = ChartType.Regular1;
                    } else if (illum >= 5 && illum < 10) {
                        chartType = ChartType.Regular2;
                    } else if (illum >= 10 && illum < 15) {
                        chartType = ChartType.Regular1;
                    } else if (illum >= 15 && illum < 25) {
                        chartType = ChartType.Regular2;
                    } else if (illum >= 25 && illum < 35) {
                        chartType = ChartType.Regular1;
                    } else {
                        chartType = ChartType.Regular2;
                    }
                } else if (activityTime == ActivityTime.MinorTime1) {
                    // The minor times use only Sharp profiles. Example for MinorTime1: illum 20
                    // gives Sharp1, while illum 40 reaches the else branch and gives Sharp4.
                    if (illum >= 0 && illum < 5) {
                        chartType = ChartType.Sharp2;
                    } else if (illum >= 5 && illum < 10) {
                        chartType = ChartType.Sharp3;
                    } else if (illum >= 10 && illum < 15) {
                        chartType = ChartType.Sharp4;
                    } else if (illum >= 15 && illum < 25) {
                        chartType = ChartType.Sharp1;
                    } else if (illum >= 25 && illum < 35) {
                        chartType = ChartType.Sharp2;
                    } else {
                        chartType = ChartType.Sharp4;
                    }
                } else if (activityTime == ActivityTime.MinorTime2) {
                    // MinorTime2 steps Sharp1 to Sharp4 across the first four bands, then restarts
                    // at Sharp1 for [25,35).
                    if (illum >= 0 && illum < 5) {
                        chartType = ChartType.Sharp1;
                    } else if (illum >= 5 && illum < 10) {
                        chartType = ChartType.Sharp2;
                    } else if (illum >= 10 && illum < 15) {
                        chartType = ChartType.Sharp3;
                    } else if (illum >= 15 && illum < 25) {
                        chartType = ChartType.Sharp4;
                    } else if (illum >= 25 && illum < 35) {
                        chartType = ChartType.Sharp1;
                    } else {
                        chartType = ChartType.Sharp4;
                    }
                }
            }
            break;

            case "first quarter":
            // Both quarters share one rule split at 50% illumination; in every activity time the
            // two halves swap between a pair of profiles, for example MajorTime1 takes Regular1
            // below 50 and Regular2 at 50 or above.
            case "last quarter": {
                if (activityTime == ActivityTime.MajorTime1) {
                    if (sunmoonDay.getMoonPhaseIllum() < 50) {
                        chartType = ChartType.Regular1;
                    } else {
                        chartType = ChartType.Regular2;
                    }
                } else if (activityTime == ActivityTime.MajorTime2) {
                    if (sunmoonDay.getMoonPhaseIllum() < 50) {
                        chartType = ChartType.Regular2;
                    } else {
                        chartType = ChartType.Regular1;
                    }
                } else if (activityTime == ActivityTime.MinorTime1) {
                    if (sunmoonDay.getMoonPhaseIllum() < 50) {
                        chartType = ChartType.Sharp1;
                    } else {
                        chartType = ChartType.Sharp2;
                    }
                } else if (activityTime == ActivityTime.MinorTime2) {
                    if (sunmoonDay.getMoonPhaseIllum() < 50) {
                        chartType = ChartType.Sharp2;
                    } else {
                        chartType = ChartType.Sharp1;
                    }
                }
            }
            break;

            case "waning gibbous": {
                // Same band layout and the same choices as waxing crescent except in the final
                // else band, where MinorTime1 gets Sharp1 instead of Sharp4 and MinorTime2 gets
                // Sharp2 instead of Sharp4.
                int illum = sunmoonDay.getMoonPhaseIllum();
                if (activityTime == ActivityTime.MajorTime1) {
                    if (illum >= 0 && illum < 5) {
                        chartType = ChartType.Regular1;
                    } else if (illum >= 5 && illum < 10) {
                        chartType = ChartType.Regular2;
                    } else if (illum >= 10 && illum < 15) {
                        chartType = ChartType.Regular1;
                    } else if (illum >= 15 && illum < 25) {
                        chartType = ChartType.Regular2;
                    } else if (illum >= 25 && illum < 35) {
                        chartType = ChartType.Regular1;
                    } else {
                        chartType = ChartType.Regular2;
                    }
                } else if (activityTime == ActivityTime.MajorTime2) {
                    if (illum >= 0 && illum < 5) {
                        chartType = ChartType.Regular1;
                    } else if (illum >= 5 && illum < 10) {
                        chartType = ChartType.Regular2;
                    } else if (illum >= 10 && illum < 15) {
                        chartType = ChartType.Regular1;
                    } else if (illum >= 15 && illum < 25) {
                        chartType = ChartType.Regular2;
                    } else if (illum >= 25 && illum < 35) {
                        chartType = ChartType.Regular1;
                    } else {
                        chartType = ChartType.Regular2;
                    }
                } else if (activityTime == ActivityTime.MinorTime1) {
                    if (illum >= 0 && illum < 5) {
                        chartType = ChartType.Sharp2;
                    } else if (illum >= 5 && illum < 10) {
                        chartType = ChartType.Sharp3;
                    } else if (illum >= 10 && illum < 15) {
                        chartType = ChartType.Sharp4;
                    } else if (illum >= 15 && illum < 25) {
                        chartType = ChartType.Sharp1;
                    } else if (illum >= 25 && illum < 35) {
                        chartType = ChartType.Sharp2;
                    } else {
                        chartType = ChartType.Sharp1;
                    }
                } else if (activityTime == ActivityTime.MinorTime2) {
                    if (illum >= 0 && illum < 5) {
                        chartType = ChartType.Sharp1;
                    } else if (illum >= 5 && illum < 10) {
                        chartType = ChartType.Sharp2;
                    } else if (illum >= 10 && illum < 15) {
                        chartType = ChartType.Sharp3;
                    } else if (illum >= 15 && illum < 25) {
                        chartType = ChartType.Sharp4;
                    } else if (illum >= 25 && illum < 35) {
                        chartType = ChartType.Sharp1;
                    } else {
                        chartType = ChartType.Sharp2;
                    }
                }
            }
            break;

            case "full moon": {
                // Full moon uses fixed profiles per activity time, favouring the broad Regular4
                // for MajorTime1 and MinorTime1.
                if (activityTime == ActivityTime.MajorTime1) {
                    chartType = ChartType.Regular4;
                } else if (activityTime == ActivityTime.MajorTime2) {
                    chartType = ChartType.Regular3;
                } else if (activityTime == ActivityTime.MinorTime1) {
                    chartType = ChartType.Regular4;
                } else if (activityTime == ActivityTime.MinorTime2) {
                    chartType = ChartType.Regular1;
                }
            }
            break;

            case "waning crescent": {
                // Waning crescent on the left is always Regular1, whatever the activity time or
                // illumination.
                chartType = ChartType.Regular1;
            }
            break;

            case "waxing gibbous": {
                // Waxing gibbous on the left is likewise fixed at Regular1.
                chartType = ChartType.Regular1;
            }
            break;
        }

        return chartType;
    }

    /**
     * Right-side counterpart of leftSideChartType with its own tables. It uses the same Regular1
     * default for unlisted phases and unknown activity times, and the same way of reading
     * illumination. The result is combined with chartDirection only inside buildChart.
     */
    private static int rightSideChartType(AerisSunMoonDay sunmoonDay, int activityTime) {
        int chartType = ChartType.Regular1;

        String moonPhase = sunmoonDay.getMoonPhaseName();

        switch (moonPhase) {
            // New moon on the right uses Regular3 for major times and Sharp4 for minor times, so
            // the fall-off after the peak differs from the left side for the same day.
            case "new moon": {
                if (activityTime == ActivityTime.MajorTime1) {
                    chartType = ChartType.Regular3;
                } else if (activityTime == ActivityTime.MajorTime2) {
                    chartType = ChartType.Regular3;
                } else if (activityTime == ActivityTime.MinorTime1) {
                    chartType = ChartType.Sharp4;
                } else if (activityTime == ActivityTime.MinorTime2) {
                    chartType = ChartType.Sharp4;
                }
            }
            break;
            case "waxing crescent": {
                int illum = sunmoonDay.getMoonPhaseIllum();
                // Major-time bands here alternate starting from Regular2, the reverse of the
                // left-side table. Illum 3 therefore gives Regular1 on the left and Regular2 on
                // the right.
                if (activityTime == ActivityTime.MajorTime1) {
                    if (illum >= 0 && illum < 5) {
                        chartType = ChartType.Regular2;
                    } else if (illum >= 5 && illum < 10) {
                        chartType = ChartType.Regular1;
                    } else if (illum >= 10 && illum < 15) {
                        chartType = ChartType.Regular2;
                    } else if (illum >= 15 && illum < 25) {
                        chartType = ChartType.Regular1;
                    } else if (illum >= 25 && illum < 35) {
                        chartType = ChartType.Regular2;
                    } else {
                        chartType = ChartType.Regular1;
                    }
                } else if (activityTime == ActivityTime.MajorTime2) {
                    if (illum >= 0 && illum < 5) {
                        chartType = ChartType.Regular2;
                    } else if (illum >= 5 && illum < 10) {
                        chartType = ChartType.Regular1;
                    } else if (illum >= 10 && illum < 15) {
                        chartType = ChartType.Regular2;
                    } else if (illum >= 15 && illum < 25) {
                        chartType = ChartType.Regular1;
                    } else if (illum >= 25 && illum < 35) {
                        chartType = ChartType.Regular2;
                    } else {
                        chartType = ChartType.Regular1;
                    }
                } else if (activityTime == ActivityTime.MinorTime1) {
                    // MinorTime1 on the right uses Regular profiles, starting with Regular1 in the
                    // lowest band, not the Sharp ones the left side uses.
                    if (illum >= 0 && illum < 5) {
                        chartType = ChartType.Regular1;
                    } else if (illum >= 5 && illum < 10) {
                        chartType = ChartType.Regular2;
                    } else if (illum >= 10 && illum < 15) {
                        chartType = ChartType.Regular1;
                    } else if (illum >= 15 && illum < 25) {
                        chartType = ChartType.Regular2;
                    } else if (illum >= 25 && illum < 35) {
                        chartType = ChartType.Regular1;
                    } else {
                        chartType = ChartType.Regular2;
                    }
                } else if (activityTime == ActivityTime.MinorTime2) {
                    // MinorTime2 alternates starting from Regular2, the same pattern as the
                    // right-side major times.
                    if (illum >= 0 && illum < 5) {
                        chartType = ChartType.Regular2;
                    } else if (illum >= 5 && illum < 10) {
                        chartType = ChartType.Regular1;
                    } else if (illum >= 10 && illum < 15) {
                        chartType = ChartType.Regular2;
                    } else if (illum >= 15 && illum < 25) {
                        chartType = ChartType.Regular1;
                    } else if (illum >= 25 && illum < 35) {
                        chartType = ChartType.Regular2;
                    } else {
                        chartType = ChartType.Regular1;
                    }
                }
            }
            break;

            case "first quarter":
            case "last quarter": {
                // The quarters on the right use only Sharp profiles, again split at 50%
                // illumination; for example MinorTime2 gets Sharp3 below 50 and Sharp4 at 50 or
                // above.
                if (activityTime == ActivityTime.MajorTime1) {
                    if (sunmoonDay.getMoonPhaseIllum() < 50) {
                        chartType = ChartType.Sharp4;
                    } else {
                        chartType = ChartType.Sharp2;
                    }
                } else if (activityTime == ActivityTime.MajorTime2) {
                    if (sunmoonDay.getMoonPhaseIllum() < 50) {
                        chartType = ChartType.Sharp4;
                    } else {
                        chartType = ChartType.Sharp2;
                    }
                } else if (activityTime == ActivityTime.MinorTime1) {
                    if (sunmoonDay.getMoonPhaseIllum() < 50) {
                        chartType = ChartType.Sharp2;
                    } else {
                        chartType = ChartType.Sharp4;
                    }
                } else if (activityTime == ActivityTime.MinorTime2) {
                    if (sunmoonDay.getMoonPhaseIllum() < 50) {
                        chartType = ChartType.Sharp3;
                    } else {
                        chartType = ChartType.Sharp4;
                    }
                }
            }
            break;

            case "waxing gibbous": {
                // Waxing gibbous bands start at 50: [50,55), [55,60), [60,75), [75,85), [85,95),
                // then else. The else catches 95 and above and also anything below 50, so illum 30
                // is treated like the top band.
                int illum = sunmoonDay.getMoonPhaseIllum();
                if (activityTime == ActivityTime.MajorTime1) {
                    // Major times alternate Sharp3 and Sharp4. Example: illum 80 lies in [75,85)
                    // and gives Sharp4.
                    if (illum >= 50 && illum < 55) {
                        chartType = ChartType.Sharp3;
                    } else if (illum >= 55 && illum < 60) {
                        chartType = ChartType.Sharp4;
                    } else if (illum >= 60 && illum < 75) {
                        chartType = ChartType.Sharp3;
                    } else if (illum >= 75 && illum < 85) {
                        chartType = ChartType.Sharp4;
                    } else if (illum >= 85 && illum < 95) {
                        chartType = ChartType.Sharp3;
                    } else {
                        chartType = ChartType.Sharp4;
                    }
                } else if (activityTime == ActivityTime.MajorTime2) {
                    if (illum >= 50 && illum < 55) {
                        chartType = ChartType.Sharp3;
                    } else if (illum >= 55 && illum < 60) {
                        chartType = ChartType.Sharp4;
                    } else if (illum >= 60 && illum < 75) {
                        chartType = ChartType.Sharp3;
                    } else if (illum >= 75 && illum < 85) {
                        chartType = ChartType.Sharp4;
                    } else if (illum >= 85 && illum < 95) {
                        chartType = ChartType.Sharp3;
                    } else {
                        chartType = ChartType.Sharp4;
                    }
                } else if (activityTime == ActivityTime.MinorTime1) {
                    // MinorTime1 alternates Sharp2 and Sharp1, and MinorTime2 runs the same pair
                    // in the opposite order.
                    if (illum >= 50 && illum < 55) {
                        chartType = ChartType.Sharp2;
                    } else if (illum >= 55 && illum < 60) {
                        chartType = ChartType.Sharp1;
                    } else if (illum >= 60 && illum < 75) {
                        chartType = ChartType.Sharp2;
                    } else if (illum >= 75 && illum < 85) {
                        chartType = ChartType.Sharp1;
                    } else if (illum >= 85 && illum < 95) {
                        chartType = ChartType.Sharp2;
                    } else {
                        chartType = ChartType.Sharp1;
                    }
                } else if (activityTime == ActivityTime.MinorTime2) {
                    if (illum >= 50 && illum < 55) {
                        chartType = ChartType.Sharp1;
                    } else if (illum >= 55 && illum < 60) {
                        chartType = ChartType.Sharp2;
                    } else if (illum >= 60 && illum < 75) {
                        chartType = ChartType.Sharp1;
                    } else if (illum >= 75 && illum < 85) {
                        chartType = ChartType.Sharp2;
                    } else if (illum >= 85 && illum < 95) {
                        chartType = ChartType.Sharp1;
                    } else {
                        chartType = ChartType.Sharp2;
                    }
                }
            }
            break;

            case "full moon": {
                // Full moon on the right uses fixed profiles per activity time; MajorTime2 pairs
                // Regular1 here with Regular3 on the left.
                if (activityTime == ActivityTime.MajorTime1) {
                    chartType = ChartType.Regular2;
                } else if (activityTime == ActivityTime.MajorTime2) {
                    chartType = ChartType.Regular1;
                } else if (activityTime == ActivityTime.MinorTime1) {
                    chartType = ChartType.Sharp1;
                } else if (activityTime == ActivityTime.MinorTime2) {
                    chartType = ChartType.Sharp4;
                }
            }
            break;

            case "waning crescent": {
                // Waning crescent uses the low-illumination bands from 0 to 35. MajorTime1
                // alternates Sharp3 and Sharp2, MajorTime2 alternates Regular1 and Regular2, and
                // the minor times step through Sharp profiles.
                int illum = sunmoonDay.getMoonPhaseIllum();
                if (activityTime == ActivityTime.MajorTime1) {
                    if (illum >= 0 && illum < 5) {
                        chartType = ChartType.Sharp3;
                    } else if (illum >= 5 && illum < 10) {
                        chartType = ChartType.Sharp2;
                    } else if (illum >= 10 && illum < 15) {
                        chartType = ChartType.Sharp3;
                    } else if (illum >= 15 && illum < 25) {
                        chartType = ChartType.Sharp2;
                    } else if (illum >= 25 && illum < 35) {
                        chartType = ChartType.Sharp3;
                    } else {
                        chartType = ChartType.Sharp2;
                    }
                } else if (activityTime == ActivityTime.MajorTime2) {
                    if (illum >= 0 && illum < 5) {
                        chartType = ChartType.Regular1;
                    } else if (illum >= 5 && illum < 10) {
                        chartType = ChartType.Regular2;
                    } else if (illum >= 10 && illum < 15) {
                        chartType = ChartType.Regular1;
                    } else if (illum >= 15 && illum < 25) {
                        chartType = ChartType.Regular2;
                    } else if (illum >= 25 && illum < 35) {
                        chartType = ChartType.Regular1;
                    } else {
                        chartType = ChartType.Regular2;
                    }
                } else if (activityTime == ActivityTime.MinorTime1) {
                    if (illum >= 0 && illum < 5) {
                        chartType = ChartType.Sharp2;
                    } else if (illum >= 5 && illum < 10) {
                        chartType = ChartType.Sharp3;
                    } else if (illum >= 10 && illum < 15) {
                        chartType = ChartType.Sharp4;
                    } else if (illum >= 15 && illum < 25) {
                        chartType = ChartType.Sharp1;
                    } else if (illum >= 25 && illum < 35) {
                        chartType = ChartType.Sharp2;
                    } else {
                        chartType = ChartType.Sharp1;
                    }
                } else if (activityTime == ActivityTime.MinorTime2) {
                    if (illum >= 0 && illum < 5) {
                        chartType = ChartType.Sharp1;
                    } else if (illum >= 5 && illum < 10) {
                        chartType = ChartType.Sharp2;
                    } else if (illum >= 10 && illum < 15) {
                        chartType = ChartType.Sharp3;
                    } else if (illum >= 15 && illum < 25) {
                        chartType = ChartType.Sharp4;
                    } else if (illum >= 25 && illum < 35) {
                        chartType = ChartType.Sharp1;
                    } else {
                        chartType = ChartType.Sharp2;
                    }
                }
            }
            break;

            case "waning gibbous": {
                // Waning gibbous on the right is fixed at Regular1.
                chartType = ChartType.Regular1;
            }
            break;
        }

        return chartType;
    }

    /**
     * Returns how far below the peak the point at distance num (1 to 8) sits for a given profile.
     * With coefficient c from the profile's table, it computes score - score * (c + score /
     * 10000), so the plotted point becomes score * (c + score / 10000). The score / 10000 term
     * nudges every factor up as the score grows, by 0.01 at score 100. A num outside 1 to 8 or an
     * unknown profile returns 0, which leaves that point at the peak value.
     */
    private static float helpScore(int num, float score, int chartType) {
        float helper = 0;
        switch (chartType) {
            case ChartType.Regular1: {
                switch (num) {
                    case 1:
                        // Example with score 60: the factor is 0.98 + 0.006 = 0.986, the inner
                        // helper is 59.16, and the method returns 0.84, so the first neighbour
                        // plots at 59.16.
                        helper = score * ( .98f + (score / 10_000) );
                        break;
                    case 2:
                        helper = score * ( .92f + (score / 10_000) );
                        break;
                    case 3:
                        helper = score *( .8f + (score / 10_000) );
                        break;
                    case 4:
                        helper = score * ( .64f + (score / 10_000) );
                        break;
                    case 5:
                        // Regular1 at distance 5 with score 60: the factor is 0.506, the point
                        // lands at 30.36 and the drop returned is 29.64, so the curve has fallen
                        // about halfway by this distance.
                        helper = score * ( .5f + (score / 10_000) );
                        break;
                    case 6:
                        helper = score * ( .48f + (score / 10_000) );
                        break;
                    case 7:
                        helper = score * ( .44f + (score / 10_000) );
                        break;
                    case 8:
                        helper = score * ( .4f + (score / 10_000) );
                        break;
                    default:
                        // An out-of-range distance exits early with 0 rather than going through
                        // the subtraction below, which would have returned the whole score.
                        return 0;
                }
            }
            break;

            // Regular2 starts slightly lower than Regular1 (0.97 against 0.98) but keeps distances
            // 3 to 8 a little higher.
            case ChartType.Regular2: {
                switch (num) {
                    case 1:
                        helper = score * ( .97f + (score / 10_000) );
                        break;
                    case 2:
                        helper = score * ( .91f + (score / 10_000) );
                        break;
                    case 3:
                        helper = score * ( .82f + (score / 10_000) );
                        break;
                    case 4:
                        helper = score * ( .67f + (score / 10_000) );
                        break;
                    case 5:
                        helper = score * ( .54f + (score / 10_000) );
                        break;
                    case 6:
                        helper = score * ( .5f + (score / 10_000) );
                        break;
                    case 7:
                        helper = score * ( .45f + (score / 10_000) );
                        break;
                    case 8:
                        helper = score * ( .41f + (score / 10_000) );
                        break;
                    default:
                        return 0;
                }
            }
            break;

            // Regular3 matches Regular1 for the first two distances and then decays more slowly,
            // keeping 0.44 at distance 8 instead of 0.40.
            case ChartType.Regular3: {
                switch (num) {
                    case 1:
                        helper = score * ( .98f + (score / 10_000) );
                        break;
                    case 2:
                        helper = score * ( .92f + (score / 10_000) );
                        break;
                    case 3:
                        helper = score * ( .82f + (score / 10_000) );
                        break;
                    case 4:
                        helper = score * ( .72f + (score / 10_000) );
                        break;
                    case 5:
                        helper = score * ( .62f + (score / 10_000) );
                        break;
                    case 6:
                        helper = score * ( .52f + (score / 10_000) );
                        break;
                    case 7:
                        helper = score * ( .48f + (score / 10_000) );
                        break;
                    case 8:
                        helper = score * ( .44f + (score / 10_000) );
                        break;
                    default:
                        return 0;
                }
            }
            break;

            // Regular4 has the largest coefficients at distances 2 to 6 (0.94 down to 0.55),
            // giving the broadest peak of all eight profiles.
            case ChartType.Regular4: {
                switch (num) {
                    case 1:
                        helper = score * ( .98f + (score / 10_000) );
                        break;
                    case 2:
                        helper = score * ( .94f + (score / 10_000) );
                        break;
                    case 3:
                        helper = score * ( .88f + (score / 10_000) );
                        break;
                    case 4:
                        helper = score * ( .79f + (score / 10_000) );
                        break;
                    case 5:
                        helper = score * ( .68f + (score / 10_000) );
                        break;
                    case 6:
                        helper = score * ( .55f + (score / 10_000) );
                        break;
                    case 7:
                        helper = score * ( .48f + (score / 10_000) );
                        break;
                    case 8:
                        helper = score * ( .44f + (score / 10_000) );
                        break;
                    default:
                        return 0;
                }
            }
            break;

            // The Sharp profiles all start at 0.94, so the first neighbour already drops about 6%
            // of the score. Example: score 40 at distance 2 gives 40 * 0.844 = 33.76 and a
            // returned drop of 6.24.
            case ChartType.Sharp1: {
                switch (num) {
                    case 1:
                        helper = score * ( .94f + (score / 10_000) );
                        break;
                    case 2:
                        helper = score * ( .84f + (score / 10_000) );
                        break;
                    case 3:
                        helper = score * ( .72f + (score / 10_000) );
                        break;
                    case 4:
                        helper = score * ( .64f + (score / 10_000) );
                        break;
                    case 5:
                        helper = score * ( .55f + (score / 10_000) );
                        break;
                    case 6:
                        helper = score * ( .51f + (score / 10_000) );
                        break;
                    case 7:
                        helper = score * ( .46f + (score / 10_000) );
                        break;
                    case 8:
                        helper = score * ( .41f + (score / 10_000) );
                        break;
                    default:
                        return 0;
                }
            }
            break;

            // Sharp2 has the steepest second step (0.81) but holds 0.62 at distance 5, higher than
            // Sharp1 there.
            case ChartType.Sharp2: {
                switch (num) {
                    case 1:
                        helper = score * ( .94f + (score / 10_000) );
                        break;
                    case 2:
                        helper = score * ( .81f + (score / 10_000) );
                        break;
                    case 3:
                        helper = score * ( .73f + (score / 10_000) );
                        break;
                    case 4:
                        helper = score * ( .66f + (score / 10_000) );
                        break;
                    case 5:
                        helper = score * ( .62f + (score / 10_000) );
                        break;
                    case 6:
                        helper = score * ( .56f + (score / 10_000) );
                        break;
                    case 7:
                        helper = score * ( .44f + (score / 10_000) );
                        break;
                    case 8:
                        helper = score * ( .4f + (score / 10_000) );
                        break;
                    default:
                        return 0;
                }
            }
            break;

            // Sharp3 falls 0.94, 0.85, 0.74 and ends at 0.40, close to Sharp1 apart from small
            // differences in the middle distances.
            case ChartType.Sharp3: {
                switch (num) {
                    case 1:
                        helper = score * ( .94f + (score / 10_000) );
                        break;
                    case 2:
                        helper = score * ( .85f + (score / 10_000) );
                        break;
                    case 3:
                        helper = score * ( .74f + (score / 10_000) );
                        break;
                    case 4:
                        helper = score * ( .65f + (score / 10_000) );
                        break;
                    case 5:
                        helper = score * ( .58f + (score / 10_000) );
                        break;
                    case 6:
                        helper = score * ( .52f + (score / 10_000) );
                        break;
                    case 7:
                        helper = score * ( .47f + (score / 10_000) );
                        break;
                    case 8:
                        helper = score * ( .4f + (score / 10_000) );
                        break;
                    default:
                        return 0;
                }
            }
            break;

            // Sharp4 keeps the highest tail of the Sharp set, ending at 0.44 at distance 8.
            case ChartType.Sharp4: {
                switch (num) {
                    case 1:
                        helper = score * ( .94f + (score / 10_000) );
                        break;
                    case 2:
                        helper = score * ( .82f + (score / 10_000) );
                        break;
                    case 3:
                        helper = score * ( .74f + (score / 10_000) );
                        break;
                    case 4:
                        helper = score * ( .64f + (score / 10_000) );
                        break;
                    case 5:
                        helper = score * ( .6f + (score / 10_000) );
                        break;
                    case 6:
                        helper = score * ( .54f + (score / 10_000) );
                        break;
                    case 7:
                        helper = score * ( .49f + (score / 10_000) );
                        break;
                    case 8:
                        helper = score * ( .44f + (score / 10_000) );
                        break;
                    default:
                        return 0;
                }
            }
            break;

            default:
                // An unrecognised profile constant yields 0 for every distance, so the whole side
                // would sit flat at the peak value.
                return 0;
        }
        // Converts the plotted height into a drop, which buildChart subtracts from score again;
        // the direction tweaks in buildChart scale this drop, not the height.
        score = score - helper;

        return score;
    }

}
