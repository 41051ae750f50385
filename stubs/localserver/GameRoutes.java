/*
 * Stand-in for the maker's game server (the raise-a-chicken game, its missions, check-in, newcomer
 * reward, withdrawals and the VIP pay options): the paths of quaranex.QuaraNexApi, the application
 * check-in list and the pay endpoints, answered from one player's state kept in LocalServer.state()
 * under "game.player" (coins, feed, the chicken's weight, missions, check-in days, withdraw records,
 * pay records).
 *
 * Answers use the usual envelope {"code":0,"msg":"ok","data":...}. quaranex.QuaraNexApi reads its
 * model through HttpRequest without naming the key, and the key the code hides reads as "" (see
 * HELPER_NOTES): so the model also goes under "", together with the player's "coin" (HttpRequest reads
 * the same "" key for the user's extension data).
 */
package localserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

public final class GameRoutes {

    private GameRoutes() {
    }

    /** Grams added per portion of feed eaten. */
    static final double GRAMS_PER_FEED = 2.5;
    /** The weight at which the chicken can be sold (shown as awardweight / 10 yuan). */
    static final int AWARD_WEIGHT = 300;
    /** Coins of one yuan. */
    static final int COINS_PER_YUAN = 10000;

    /** The player's state. Every route reads and writes it under the server's lock. */
    public static final class Player {
        public int coin = 3000;
        public int feed = 0;
        public double weight = 100;
        public int answerRemain = 5;
        public int extraRedPacketRemain = 3;
        /** Check-in: day of the 7-day round (1..7) and which days are checked in. */
        public int checkinDay = 1;
        public final boolean[] checkedIn = new boolean[7];
        public final int[] checkinFeed = {1, 1, 2, 1, 1, 2, 3};
        /** Day missions: type -> [total, completed, award per claim]. Type 4 is free, 3 and 6 by video. */
        public final int[][] missions = {{3, 5, 0, 1}, {4, 1, 0, 1}, {5, 1, 0, 2}, {6, 3, 0, 1}};
        /** The red packet missions (type 1: open one red packet of the groups, type 2: open three), as above. */
        public final int[][] redPacketMissions = {{1, 1, 0, 1}, {2, 1, 0, 2}};
        public int redPacketsOpened = 1;
        /** Feed eaten today (for the type 5 mission "feed n portions, get m"). */
        public int fedToday;
        public boolean newcomerDone;
        public double newcomerMoney = 0.3;
        public int newcomerGold = 3000;
        public boolean alipayBound;
        public boolean wechatBound;
        public final List<JSONObject> withdrawals = new ArrayList<>();
        public final List<JSONObject> payRecords = new ArrayList<>();
        /** The application check-in (7 days of coins). */
        public int appCheckinDays;
        public boolean appCheckedToday;
        /** The server's setting: the check-in window opens by itself while today's check-in is open. */
        public boolean autoEjectWindow;
        /** The auto payout of the first withdrawal (coins), offered while the player has withdrawn nothing. */
        public int perWithdrawCoin = 3000;
    }

    public static Player player(LocalServer server) {
        synchronized (server.state()) {
            Object p = server.state().get("game.player");
            if (!(p instanceof Player)) {
                p = new Player();
                server.state().put("game.player", p);
            }
            return (Player) p;
        }
    }

    /** The envelope with the model under "data" and under the hidden key "". */
    static JSONObject answer(Player p, Object data) throws Exception {
        JSONObject envelope = LocalServer.ok(data);
        if (data instanceof JSONObject) {
            JSONObject copy = new JSONObject(data.toString());
            if (!copy.has("coin")) {
                copy.put("coin", p.coin);
            }
            envelope.put("", copy);
        } else {
            envelope.put("", data);
        }
        return envelope;
    }

    public static void install(LocalServer server) {
        server.route("game/chick/index/index", req -> {
            Player p = player(server);
            synchronized (p) {
                return answer(p, index(p));
            }
        });
        server.route("game/chick/chick-mission/chick-mission", req -> {
            Player p = player(server);
            synchronized (p) {
                return answer(p, missions(p, false));
            }
        });
        server.route("game/chick/chick-hong-bao-mission/chick-hong-bao-mission", req -> {
            Player p = player(server);
            synchronized (p) {
                return answer(p, missions(p, true));
            }
        });
        server.route("game/chick/feed-chick/feed-chick", req -> {
            Player p = player(server);
            synchronized (p) {
                if (p.feed <= 0) {
                    return LocalServer.fail(1, "没有饲料了");
                }
                double add = p.feed * GRAMS_PER_FEED;
                p.fedToday += p.feed;
                p.feed = 0;
                p.weight += add;
                return answer(p, LocalServer.json("addweight", add, "weight", p.weight));
            }
        });
        server.route("game/chick/chick-checkin/chick-checkin", req -> {
            Player p = player(server);
            synchronized (p) {
                int today = p.checkinDay - 1;
                if (p.checkedIn[today]) {
                    return LocalServer.fail(1, "今日已签到");
                }
                p.checkedIn[today] = true;
                p.feed += p.checkinFeed[today];
                return answer(p, LocalServer.json("day", p.checkinDay, "feed", p.checkinFeed[today]));
            }
        });
        server.route("game/chick/today-mission-award/today-mission-award", req -> {
            Player p = player(server);
            synchronized (p) {
                int type = parseInt(req.param("type"), 0);
                int[] m = mission(p, type);
                if (m == null || m[2] >= m[1] || type == 5 && p.fedToday < 10 || type <= 2 && p.redPacketsOpened < need(type)) {
                    return answer(p, LocalServer.json("result", false, "status", 3, "feed", 0, "freezeseconds", 0));
                }
                m[2]++;
                p.feed += m[3];
                return answer(p, LocalServer.json("result", true, "status", m[2] >= m[1] ? 3 : 2,
                        "feed", m[3], "freezeseconds", 0));
            }
        });
        server.route("game/chick/ad-award/ad-award", req -> {
            Player p = player(server);
            synchronized (p) {
                int coins = 500;
                p.coin += coins;
                if (p.extraRedPacketRemain > 0) {
                    p.extraRedPacketRemain--;
                }
                double add = GRAMS_PER_FEED;
                p.weight += add;
                return answer(p, LocalServer.json("coin", coins,
                        "feed", LocalServer.json("addweight", add, "weight", p.weight)));
            }
        });
        server.route("game/chick/chick-answer/chick-answer", req -> {
            Player p = player(server);
            synchronized (p) {
                JSONArray list = new JSONArray();
                list.put(LocalServer.json("answercode", 1, "question", "小鸡每天需要喝水吗？",
                        "answerlist", new JSONArray().put("需要").put("不需要")));
                return answer(p, LocalServer.json("answerList", LocalServer.json("list", list)));
            }
        });
        server.route("game/chick/np-setting/np-setting", req -> {
            Player p = player(server);
            synchronized (p) {
                JSONObject setting = LocalServer.json("firstStatus", p.newcomerDone ? 0 : 1,
                        "firstReward", p.newcomerDone ? 0 : p.newcomerGold,
                        "checkinIsOpen", true, "checkinRemain", p.appCheckedToday ? 0 : 1,
                        "checkinCountdown", 0, "checkinKeepDays", p.appCheckinDays,
                        "isAutoEjectWindow", p.autoEjectWindow,
                        "checkinCoinList", new JSONArray().put(100).put(200).put(300).put(400)
                                .put(500).put(600).put(1000));
                return answer(p, LocalServer.json("npsetting", setting,
                        "chick_np_gold", p.newcomerGold, "chick_np_money", p.newcomerMoney));
            }
        });
        server.route("game/chick/np-do-first/np-do-first", req -> {
            Player p = player(server);
            synchronized (p) {
                if (p.newcomerDone) {
                    return LocalServer.fail(1, "新人奖励已领取");
                }
                p.newcomerDone = true;
                p.coin += p.newcomerGold;
                return answer(p, LocalServer.json("npGold", p.newcomerGold, "npMoney", p.newcomerMoney));
            }
        });
        server.route("application/reset-coin", req -> {
            Player p = player(server);
            synchronized (p) {
                return answer(p, LocalServer.json("coin", p.coin));
            }
        });
        server.route("application/per-with-draw-cpm", req -> {
            Player p = player(server);
            synchronized (p) {
                return answer(p, LocalServer.json("result", true));
            }
        });
        server.route("application/per-with-draw-add", req -> {
            Player p = player(server);
            synchronized (p) {
                int type = parseInt(req.param("drawtype"), parseInt(req.param("type"), 0));
                if (type == 2) {
                    p.alipayBound = true;
                } else {
                    p.wechatBound = true;
                }
                // The auto payout: the first withdrawal, paid once.
                if (p.withdrawals.isEmpty() && p.coin >= p.perWithdrawCoin) {
                    p.coin -= p.perWithdrawCoin;
                    p.withdrawals.add(LocalServer.json("coin", p.perWithdrawCoin, "drawtype", type,
                            "additional", req.param("additional"), "time", System.currentTimeMillis()));
                }
                return answer(p, LocalServer.json("result", true));
            }
        });
        server.route("Withdraw/WithdrawList2", req -> {
            Player p = player(server);
            synchronized (p) {
                return answer(p, withdrawList(p));
            }
        });
        server.route("Withdraw/Withdraw2", req -> {
            Player p = player(server);
            synchronized (p) {
                int coin = parseInt(req.param("coin"), 0);
                if (coin <= 0 || coin > p.coin) {
                    return LocalServer.fail(1, "余额不足");
                }
                // A second withdrawal on one day asks for a passed captcha (HTTP status 423).
                if (withdrewToday(p) && !passedCaptcha(server, req.param("qfq-captchaid"))) {
                    return new LocalServer.Reply(423, "application/json; charset=utf-8",
                            LocalServer.fail(423, "请先完成验证").toString().getBytes(StandardCharsets.UTF_8));
                }
                p.coin -= coin;
                p.withdrawals.add(LocalServer.json("coin", coin, "drawtype", parseInt(req.param("drawtype"), 0),
                        "additional", req.param("additional"), "time", System.currentTimeMillis()));
                return answer(p, LocalServer.json("coin", p.coin, "money", coin / (double) COINS_PER_YUAN));
            }
        });
        server.route("v1/getuser", req -> {
            Player p = player(server);
            synchronized (p) {
                return answer(p, LocalServer.json("coin", p.coin));
            }
        });
        server.route("Home/SetMemberFlag", req -> LocalServer.ok(LocalServer.json("result", true)));
        server.route("application/checkin-list", req -> {
            Player p = player(server);
            synchronized (p) {
                JSONArray list = new JSONArray();
                for (int i = 0; i < 7; i++) {
                    list.put(LocalServer.json("day", i + 1, "coin", 100 * (i + 1), "ischeckin", i < p.appCheckinDays));
                }
                // the app's sign-in entrance and dialog read today's entry of checkinList
                int today = Math.min(6, p.appCheckedToday ? p.appCheckinDays - 1 : p.appCheckinDays);
                return answer(p, LocalServer.json("day", p.appCheckinDays, "ischeckin", p.appCheckedToday,
                        "list", list, "todayindex", today, "checkinList", list));
            }
        });
        server.route("application/checkin", req -> {
            Player p = player(server);
            synchronized (p) {
                if (p.appCheckedToday) {
                    return LocalServer.fail(1, "今日已签到");
                }
                p.appCheckedToday = true;
                p.appCheckinDays = Math.min(7, p.appCheckinDays + 1);
                int coins = 100 * p.appCheckinDays;
                p.coin += coins;
                return answer(p, LocalServer.json("result", true, "day", p.appCheckinDays, "coin", coins));
            }
        });
        server.route("pay/pay-options", req -> {
            Player p = player(server);
            synchronized (p) {
                JSONArray channels = new JSONArray().put("");
                JSONArray options = new JSONArray()
                        .put(LocalServer.json("id", 1, "type", 2, "title", "月卡", "amount", 19.9, "originalAmount", 30,
                                "channels", channels))
                        .put(LocalServer.json("id", 2, "type", 3, "title", "年卡", "amount", 68, "originalAmount", 198,
                                "channels", channels));
                return answer(p, LocalServer.json("options", options, "list", options));
            }
        });
        server.route("pay/pay-record", req -> {
            Player p = player(server);
            synchronized (p) {
                String orderNo = "order" + (p.payRecords.size() + 1);
                p.payRecords.add(LocalServer.json("orderNo", orderNo, "amount", req.param("amount"),
                        "paysource", req.param("paysource"), "paid", false));
                JSONObject order = LocalServer.json("orderNo", orderNo, "orderInfo", "out_trade_no=" + orderNo
                        + "&total_amount=" + req.param("amount"));
                return answer(p, LocalServer.json("addPayRecordResult", LocalServer.json("code", 0, "data", order)));
            }
        });
    }

    static JSONObject index(Player p) {
        JSONObject minidraw = LocalServer.json("coin", 3000, "remain", 1, "text", "0.3元", "locked", 0,
                "additional", LocalServer.json("flag", 0),
                "drawtypesupport", LocalServer.json("weixin", true, "zhifubao", true));
        JSONObject chick = LocalServer.json("weight", p.weight, "isaward", true, "awardweight", AWARD_WEIGHT,
                "feed", p.feed,
                "answer", LocalServer.json("remain", p.answerRemain, "freezeseconds", 0),
                "addtiondraw", LocalServer.json("remain", p.extraRedPacketRemain, "minidraw", minidraw));
        return LocalServer.json("chick", chick);
    }

    static JSONObject missions(Player p, boolean redPacket) {
        JSONArray days = new JSONArray();
        for (int i = 0; i < 7; i++) {
            days.put(LocalServer.json("feed", p.checkinFeed[i], "ischeckin", p.checkedIn[i]));
        }
        JSONArray list = new JSONArray();
        for (int[] m : redPacket ? p.redPacketMissions : p.missions) {
            int type = m[0];
            boolean done = m[2] >= m[1];
            int status = done ? 3 : type == 5 ? (p.fedToday >= 10 ? 2 : 1) : type <= 2 ? (p.redPacketsOpened >= need(type) ? 2 : 1) : 2;
            list.put(LocalServer.json("title", title(type), "tips", "", "button", done ? "已领取" : "领" + m[3] + "份",
                    "type", type, "status", status, "freezeseconds", 0,
                    "data", LocalServer.json("totalcount", type == 5 ? 10 : type <= 2 ? need(type) : m[1],
                            "compeletcount", type == 5 ? Math.min(10, p.fedToday)
                                    : type <= 2 ? Math.min(need(type), p.redPacketsOpened) : m[2],
                            "awardcount", m[3], "receivedcount", m[2])));
        }
        return LocalServer.json("checkin", LocalServer.json("day", p.checkinDay, "list", days),
                "daymissionlist", list);
    }

    static String title(int type) {
        switch (type) {
            case 3:
                return "看视频领饲料";
            case 4:
                return "免费领饲料";
            case 5:
                return "再喂10份领2份";
            case 1:
                return "抢1个红包领1份";
            case 2:
                return "抢3个红包领2份";
            default:
                return "定时领饲料";
        }
    }

    /** Red packets to open for a red packet mission. */
    static int need(int type) {
        return type == 1 ? 1 : 3;
    }

    static int[] mission(Player p, int type) {
        for (int[] m : type <= 2 ? p.redPacketMissions : p.missions) {
            if (m[0] == type) {
                return m;
            }
        }
        return null;
    }

    static boolean withdrewToday(Player p) {
        LocalDate today = LocalDate.now();
        for (JSONObject w : p.withdrawals) {
            if (Instant.ofEpochMilli(w.optLong("time")).atZone(ZoneId.systemDefault()).toLocalDate().equals(today)) {
                return true;
            }
        }
        return false;
    }

    /** Takes a token the captcha page got from web/captcha/verify; each passes once. */
    static boolean passedCaptcha(LocalServer server, String token) {
        synchronized (server.state()) {
            return token != null && WebRoutes.captchaTokens(server).remove(token);
        }
    }

    static JSONObject withdrawList(Player p) {
        JSONArray list = new JSONArray();
        int[] amounts = {3000, 10000, 50000, 100000};
        for (int amount : amounts) {
            boolean used = false;
            for (JSONObject w : p.withdrawals) {
                used |= w.optInt("coin") == amount;
            }
            list.put(LocalServer.json("coin", amount, "remain", used ? 0 : 1, "locked", 0,
                    "text", (amount / (double) COINS_PER_YUAN) + "元",
                    "additional", LocalServer.json("flag", "draw" + amount),
                    "drawtypesupport", LocalServer.json("weixin", true, "zhifubao", true)));
        }
        JSONObject perWithdraw = LocalServer.json("coin", p.perWithdrawCoin, "remain", p.withdrawals.isEmpty() ? 1 : 0,
                "locked", 0, "text", (p.perWithdrawCoin / (double) COINS_PER_YUAN) + "元",
                "additional", LocalServer.json("flag", "perdraw", "endseconds", 0),
                "drawtypesupport", LocalServer.json("weixin", true, "zhifubao", false));
        JSONObject additional = LocalServer.json("feed", p.feed, "isaward", true, "awardweight", AWARD_WEIGHT,
                "isnewmember", !p.newcomerDone, "coin", p.coin, "weight", p.weight,
                "perwithdraw", perWithdraw, "answer", LocalServer.json("seconds", 0));
        return LocalServer.json("list", list, "additional", additional, "first", p.withdrawals.isEmpty() ? 1 : 0,
                "bind", LocalServer.json("alipay", p.alipayBound ? 1 : 0, "wechat", p.wechatBound ? 1 : 0),
                "memberinfomation", LocalServer.json("nickname", "养鸡人", "img", ""),
                "records", new JSONArray(p.withdrawals));
    }

    static int parseInt(String text, int fallback) {
        try {
            return text == null ? fallback : (int) Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
