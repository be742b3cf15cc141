package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.imageio.ImageIO;

/**
 * The KM360 health card and diet endpoints of the replacement server (under /km360/, signed in):
 * each account's days (water, steps, sleep, mood) and meals, statistics computed from them, a food table
 * (foods.json: name, kcal a portion, and for some foods a typical colour) that search and paging run on,
 * picture "recognition" by the photo's average colour, and the health report computed from a day and the profile.
 * StubServer hands it every session path it does not know itself; the state is reset with {@link #reset()}.
 */
public final class HealthDietService {

    static final String NO_TIME = "0001-01-01 00:00:00";
    static final int MAX_WATER = 25;
    /** the farthest (RGB distance) a photo's average colour may be from a food's colour to be recognised as it */
    static final double MAX_COLOUR_DISTANCE = 60;

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** the food table, read once */
    private static final List<JsonObject> FOODS = loadFoods();
    /** account ID -> day -> the stored health data of that day */
    private static final Map<String, Map<LocalDate, JsonObject>> sDays = new HashMap<>();
    /** account ID -> the meals, in the order they were added */
    private static final Map<String, List<JsonObject>> sMeals = new HashMap<>();
    private static long sMealSeq;

    private HealthDietService() {
    }

    /** Forgets every stored day and meal. */
    public static synchronized void reset() {
        sDays.clear();
        sMeals.clear();
        sMealSeq = 0;
    }

    /**
     * @return the reply, or null when the path is not one of this service's
     */
    public static synchronized JsonObject handle(String path, JsonObject account, Map<String, String> form,
                                                 String contentType, byte[] body) {
        try {
            switch (path) {
                case "getHealthData":
                case "getCurrentdayCalories":
                    return ok(dayBean(account, parseDay(form.get("date"))), 0);
                case "updateHealthData":
                    return updateHealthData(account, form);
                case "getStatistics":
                    return statistics(account, form.get("type"));
                case "getPicCalories":
                    return recognise(form.get("image"));
                case "getFoosCalor":
                    return foods(form.get("name"), parseInt(form.get("pageIndex"), 0), parseInt(form.get("pageSize"), 10));
                case "getFoodSearch":
                    return TextUtil.isEmpty(form.get("key")) ? ok(new JsonArray(), 0) : foods(form.get("key"), 0, 10);
                case "postFoodDetail":
                    return addMeals(account, new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject());
                case "getDitetDetails":
                    return ok(mealsOf(account, parseDay(form.get("date"))), 0);
                case "removeDietDetails":
                    return removeMeal(account, form.get("ID"));
                case "getHealthReport":
                    return HealthReport.evaluate(account, form);
                default:
                    return null;
            }
        } catch (JsonParseException e) {
            return fail("数据格式不正确");
        } catch (IllegalArgumentException | IllegalStateException e) {
            return fail(e.getMessage() == null ? "参数错误" : e.getMessage());
        }
    }

    /** The age in whole years from the profile's Birthday, 0 when it has none (for the profile's Age). */
    public static int age(JsonObject account) {
        JsonElement birthday = account.get("Birthday");
        if (birthday == null || birthday.isJsonNull() || birthday.getAsString().length() < 8) {
            return 0;
        }
        try {
            return Math.max(0, Period.between(parseDay(birthday.getAsString()), LocalDate.now()).getYears());
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }

    // ---------------------------------------------------------------- days

    private static String id(JsonObject account) {
        return account.get("ID").getAsString();
    }

    private static Map<LocalDate, JsonObject> days(JsonObject account) {
        return sDays.computeIfAbsent(id(account), k -> new TreeMap<>());
    }

    /** "2024-5-1", "2024-05-01" or "2024-05-01 00:00:00" */
    static LocalDate parseDay(String text) {
        if (text == null) {
            throw new IllegalArgumentException("缺少日期");
        }
        String[] parts = text.trim().split("[ T]")[0].split("-");
        try {
            return LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
        } catch (RuntimeException e) {
            throw new IllegalArgumentException("日期格式不正确");
        }
    }

    /** "2024-5-1 22:30:00" -> "2024-05-01 22:30:00" */
    private static String parseTime(String text) {
        String[] dayAndTime = text.trim().split("[ T]");
        if (dayAndTime.length != 2) {
            throw new IllegalArgumentException("时间格式不正确");
        }
        String[] hms = dayAndTime[1].split(":");
        try {
            return parseDay(dayAndTime[0]).atTime(Integer.parseInt(hms[0]), Integer.parseInt(hms[1]),
                    hms.length > 2 ? Integer.parseInt(hms[2]) : 0).format(TIME);
        } catch (RuntimeException e) {
            throw new IllegalArgumentException("时间格式不正确");
        }
    }

    /** A day with nothing recorded. */
    private static JsonObject newDay() {
        JsonObject day = new JsonObject();
        day.addProperty("DrinkingWater", 0);
        day.addProperty("WalkingDistance", "0");
        day.addProperty("CaloriesConsume", "0");
        day.addProperty("WalkSteps", 0);
        day.addProperty("SleepHours", "0");
        day.addProperty("BedTime", NO_TIME);
        day.addProperty("GetUpTime", NO_TIME);
        day.addProperty("Mood", 0);
        day.addProperty("LastModifiedTime", LocalDateTime.now().format(TIME));
        return day;
    }

    /** The day as HealthDataBean reads it: what is stored, with the calories eaten summed from the meals. */
    private static JsonObject dayBean(JsonObject account, LocalDate day) {
        JsonObject stored = days(account).get(day);
        JsonObject bean = stored == null ? newDay() : stored.deepCopy();
        bean.addProperty("AccountID", account.has("AccountID") ? account.get("AccountID").getAsInt() : 0);
        bean.addProperty("DataDate", day.atStartOfDay().format(TIME));
        bean.addProperty("CaloriesIntake", plain(caloriesEaten(account, day)));
        return bean;
    }

    private static JsonObject updateHealthData(JsonObject account, Map<String, String> form) {
        LocalDate day = parseDay(form.get("DataDate"));
        // check everything before changing anything
        Integer water = optionalInt(form, "DrinkingWater", 0, MAX_WATER, "饮水量需在0到" + MAX_WATER + "杯之间");
        Integer steps = optionalInt(form, "WalkSteps", 0, 1000000, "步数不正确");
        Integer mood = optionalInt(form, "Mood", 0, 5, "心情不正确");
        BigDecimal distance = optionalDecimal(form, "WalkingDistance", 1000, "距离不正确");
        BigDecimal consume = optionalDecimal(form, "CaloriesConsume", 100000, "消耗不正确");
        BigDecimal sleep = optionalDecimal(form, "SleepHours", 24, "睡眠时长需在0到24小时之间");
        String bedTime = TextUtil.isEmpty(form.get("BedTime")) ? null : parseTime(form.get("BedTime"));
        String getUpTime = TextUtil.isEmpty(form.get("GetUpTime")) ? null : parseTime(form.get("GetUpTime"));

        JsonObject stored = days(account).computeIfAbsent(day, d -> newDay());
        if (water != null) stored.addProperty("DrinkingWater", water);
        if (steps != null) stored.addProperty("WalkSteps", steps);
        if (mood != null) stored.addProperty("Mood", mood);
        if (distance != null) stored.addProperty("WalkingDistance", form.get("WalkingDistance").trim());
        if (consume != null) stored.addProperty("CaloriesConsume", form.get("CaloriesConsume").trim());
        if (sleep != null) stored.addProperty("SleepHours", form.get("SleepHours").trim());
        if (bedTime != null) stored.addProperty("BedTime", bedTime);
        if (getUpTime != null) stored.addProperty("GetUpTime", getUpTime);
        stored.addProperty("LastModifiedTime", LocalDateTime.now().format(TIME));
        return ok(dayBean(account, day), 0);
    }

    private static Integer optionalInt(Map<String, String> form, String key, int min, int max, String message) {
        String text = form.get(key);
        if (TextUtil.isEmpty(text)) {
            return null;
        }
        int value;
        try {
            value = Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException(message);
        }
        if (value < min || value > max) {
            throw new IllegalArgumentException(message);
        }
        return value;
    }

    private static BigDecimal optionalDecimal(Map<String, String> form, String key, int max, String message) {
        String text = form.get(key);
        if (TextUtil.isEmpty(text)) {
            return null;
        }
        BigDecimal value = decimal(text);
        if (value == null || value.signum() < 0 || value.compareTo(new BigDecimal(max)) > 0) {
            throw new IllegalArgumentException(message);
        }
        return value;
    }

    private static BigDecimal decimal(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String plain(BigDecimal value) {
        return value.signum() == 0 ? "0" : value.stripTrailingZeros().toPlainString();
    }

    // ---------------------------------------------------------------- statistics

    /**
     * Day: each of the last 7 days. Week: the last 4 calendar weeks (Monday first), month: the last 6 months, each the
     * average of the days in it that have a value for that measure. Labels are "M-d" (day, the week's Monday) or "M月".
     */
    private static JsonObject statistics(JsonObject account, String type) {
        LocalDate today = LocalDate.now();
        List<String> labels = new ArrayList<>();
        List<LocalDate[]> periods = new ArrayList<>();
        if ("0".equals(type)) {
            for (int i = 6; i >= 0; i--) {
                LocalDate day = today.minusDays(i);
                labels.add(day.getMonthValue() + "-" + day.getDayOfMonth());
                periods.add(new LocalDate[]{day, day});
            }
        } else if ("1".equals(type)) {
            LocalDate monday = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
            for (int i = 3; i >= 0; i--) {
                LocalDate start = monday.minusWeeks(i);
                labels.add(start.getMonthValue() + "-" + start.getDayOfMonth());
                periods.add(new LocalDate[]{start, start.plusDays(6)});
            }
        } else if ("2".equals(type)) {
            LocalDate first = today.withDayOfMonth(1);
            for (int i = 5; i >= 0; i--) {
                LocalDate start = first.minusMonths(i);
                labels.add(start.getMonthValue() + "月");
                periods.add(new LocalDate[]{start, start.with(TemporalAdjusters.lastDayOfMonth())});
            }
        } else {
            throw new IllegalArgumentException("统计类型不正确");
        }
        String[][] measures = {{"DietData", "CaloriesIntake"}, {"DrinkData", "DrinkingWater"},
                {"StepsData", "WalkSteps"}, {"SleepData", "SleepHours"}};
        JsonObject data = new JsonObject();
        for (String[] measure : measures) {
            JsonObject series = new JsonObject();
            for (int i = 0; i < labels.size(); i++) {
                series.addProperty(labels.get(i), average(account, periods.get(i), measure[1]));
            }
            data.add(measure[0], series);
        }
        return ok(data, 0);
    }

    private static BigDecimal average(JsonObject account, LocalDate[] period, String measure) {
        BigDecimal sum = BigDecimal.ZERO;
        int count = 0;
        for (LocalDate day = period[0]; !day.isAfter(period[1]); day = day.plusDays(1)) {
            if (!days(account).containsKey(day) && mealsOf(account, day).size() == 0) {
                continue;
            }
            BigDecimal value = decimal(dayBean(account, day).get(measure).getAsString());
            if (value != null && value.signum() > 0) {
                sum = sum.add(value);
                count++;
            }
        }
        return count == 0 ? BigDecimal.ZERO : sum.divide(new BigDecimal(count), 2, RoundingMode.HALF_UP).stripTrailingZeros();
    }

    // ---------------------------------------------------------------- foods

    private static List<JsonObject> loadFoods() {
        try (InputStream in = HealthDietService.class.getResourceAsStream("foods.json")) {
            List<JsonObject> foods = new ArrayList<>();
            for (JsonElement food : new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonArray()) {
                foods.add(food.getAsJsonObject());
            }
            return foods;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Foods whose name starts with the key, then those that contain it; all foods for an empty key. */
    static List<JsonObject> match(String key) {
        String word = key == null ? "" : key.trim();
        List<JsonObject> starting = new ArrayList<>();
        List<JsonObject> containing = new ArrayList<>();
        for (JsonObject food : FOODS) {
            String name = food.get("name").getAsString();
            if (name.startsWith(word)) {
                starting.add(food);
            } else if (name.contains(word)) {
                containing.add(food);
            }
        }
        starting.addAll(containing);
        return starting;
    }

    /** One page (pageIndex from 0) of the foods matching the name; none match: the whole table, said in ResultMessage. */
    private static JsonObject foods(String name, int pageIndex, int pageSize) {
        List<JsonObject> found = match(name);
        String message = "";
        if (found.isEmpty()) {
            found = match("");
            message = "没有找到“" + name.trim() + "”，为您推荐以下食物";
        }
        if (pageIndex < 0 || pageSize <= 0) {
            throw new IllegalArgumentException("分页参数不正确");
        }
        JsonArray page = new JsonArray();
        for (int i = pageIndex * pageSize; i < Math.min(found.size(), (pageIndex + 1) * pageSize); i++) {
            JsonObject food = found.get(i);
            JsonObject entity = new JsonObject();
            entity.addProperty("MenuName", food.get("name").getAsString());
            entity.addProperty("HeatQty", food.get("kcal").getAsString());
            page.add(entity);
        }
        JsonObject reply = ok(page, found.size());
        reply.addProperty("ResultMessage", message);
        return reply;
    }

    /**
     * Stands in for a dish-recognition service: the photo's average colour is matched to the nearest food colour of the
     * table; farther than {@link #MAX_COLOUR_DISTANCE} from all of them it is not recognised (name "", calorie "0").
     */
    private static JsonObject recognise(String base64) {
        BufferedImage image = null;
        if (!TextUtil.isEmpty(base64)) {
            try {
                String data = base64.substring(base64.indexOf(',') + 1).replaceAll("\\s", "");
                image = ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(data)));
            } catch (IllegalArgumentException | IOException e) {
                image = null;
            }
        }
        if (image == null) {
            return fail("图片无法识别，请重新拍照");
        }
        int[] colour = averageColour(image);
        JsonObject best = null;
        double bestDistance = Double.MAX_VALUE;
        for (JsonObject food : FOODS) {
            if (!food.has("color")) {
                continue;
            }
            int rgb = Integer.parseInt(food.get("color").getAsString().substring(1), 16);
            double distance = Math.sqrt(Math.pow(colour[0] - (rgb >> 16 & 0xFF), 2)
                    + Math.pow(colour[1] - (rgb >> 8 & 0xFF), 2) + Math.pow(colour[2] - (rgb & 0xFF), 2));
            if (distance < bestDistance) {
                bestDistance = distance;
                best = food;
            }
        }
        JsonObject calorie = new JsonObject();
        boolean recognised = best != null && bestDistance <= MAX_COLOUR_DISTANCE;
        calorie.addProperty("name", recognised ? best.get("name").getAsString() : "");
        calorie.addProperty("calorie", recognised ? best.get("kcal").getAsString() : "0");
        return ok(calorie, 0);
    }

    static int[] averageColour(BufferedImage image) {
        long r = 0, g = 0, b = 0, n = 0;
        int stepX = Math.max(1, image.getWidth() / 100);
        int stepY = Math.max(1, image.getHeight() / 100);
        for (int y = 0; y < image.getHeight(); y += stepY) {
            for (int x = 0; x < image.getWidth(); x += stepX) {
                int rgb = image.getRGB(x, y);
                r += rgb >> 16 & 0xFF;
                g += rgb >> 8 & 0xFF;
                b += rgb & 0xFF;
                n++;
            }
        }
        return new int[]{(int) (r / n), (int) (g / n), (int) (b / n)};
    }

    // ---------------------------------------------------------------- meals

    private static List<JsonObject> meals(JsonObject account) {
        return sMeals.computeIfAbsent(id(account), k -> new ArrayList<>());
    }

    private static JsonArray mealsOf(JsonObject account, LocalDate day) {
        JsonArray list = new JsonArray();
        String date = day.atStartOfDay().format(TIME);
        for (JsonObject meal : meals(account)) {
            if (meal.get("DataDate").getAsString().equals(date)) {
                list.add(meal.deepCopy());
            }
        }
        return list;
    }

    private static BigDecimal caloriesEaten(JsonObject account, LocalDate day) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement meal : mealsOf(account, day)) {
            JsonObject m = meal.getAsJsonObject();
            sum = sum.add(new BigDecimal(m.get("Calories").getAsString()).multiply(new BigDecimal(m.get("Count").getAsInt())));
        }
        return sum;
    }

    private static JsonObject addMeals(JsonObject account, JsonObject foodDiet) {
        LocalDate day = parseDay(string(foodDiet, "DataDate"));
        JsonArray list = foodDiet.has("DietList") && foodDiet.get("DietList").isJsonArray()
                ? foodDiet.getAsJsonArray("DietList") : new JsonArray();
        if (list.size() == 0) {
            throw new IllegalArgumentException("没有要添加的食物");
        }
        List<JsonObject> added = new ArrayList<>();
        for (JsonElement element : list) {
            JsonObject diet = element.getAsJsonObject();
            String name = string(diet, "FoodName");
            BigDecimal calories = decimal(string(diet, "Calories"));
            int count = parseInt(string(diet, "Count"), 1);
            if (TextUtil.isEmpty(name) || calories == null || calories.signum() < 0 || count < 1) {
                throw new IllegalArgumentException("食物信息不完整");
            }
            JsonObject meal = new JsonObject();
            meal.addProperty("ID", String.valueOf(++sMealSeq));
            meal.addProperty("AccountID", account.has("AccountID") ? account.get("AccountID").getAsInt() : 0);
            meal.addProperty("DataDate", day.atStartOfDay().format(TIME));
            meal.addProperty("FoodName", name);
            meal.addProperty("Count", count);
            meal.addProperty("Calories", plain(calories));
            meal.addProperty("OrderNum", parseInt(string(diet, "OrderNum"), 1));
            meal.addProperty("ImageUrl", string(diet, "ImageUrl") == null ? "" : string(diet, "ImageUrl"));
            meal.addProperty("CreateTime", LocalDateTime.now().format(TIME));
            added.add(meal);
        }
        meals(account).addAll(added);
        return ok(null, 0);
    }

    private static JsonObject removeMeal(JsonObject account, String id) {
        for (Iterator<JsonObject> it = meals(account).iterator(); it.hasNext(); ) {
            if (it.next().get("ID").getAsString().equals(id)) {
                it.remove();
                return ok(null, 0);
            }
        }
        return fail("该饮食记录不存在");
    }

    // ---------------------------------------------------------------- helpers

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static int parseInt(String text, int fallback) {
        try {
            return text == null ? fallback : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("参数不正确：" + text);
        }
    }

    static JsonObject ok(JsonElement data, int recordsCount) {
        JsonObject reply = new JsonObject();
        reply.addProperty("ResultCode", 0);
        reply.addProperty("ResultMessage", "");
        reply.add("Data", data == null ? JsonNull.INSTANCE : data);
        reply.addProperty("RecordsCount", recordsCount);
        return reply;
    }

    static JsonObject fail(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("ResultCode", 1);
        reply.addProperty("ResultMessage", message);
        return reply;
    }

    private static final class TextUtil {
        static boolean isEmpty(String text) {
            return text == null || text.trim().isEmpty();
        }
    }

    /**
     * The health report of one day (the values the card sends) for the signed-in user, in the shape Health3sReportBean
     * reads: a score a measure (diet against the calories the height and BMI call for, water, sleep, steps, mood), the
     * total as a percentage of the measures given, BMI and its band. Needs age 18-64, height and weight, 3 measures.
     */
    private static final class HealthReport {

        static JsonObject evaluate(JsonObject account, Map<String, String> form) {
            int age = age(account);
            if (age < 18 || age > 64) {
                return reply(false, "抱歉，您的年龄不在评估范围18岁—64岁内", null);
            }
            BigDecimal height = number(account, "Height");
            BigDecimal weight = number(account, "Weight");
            if (height.signum() <= 0 || weight.signum() <= 0) {
                return reply(false, "请先完善身高和体重", null);
            }
            double meter = height.doubleValue() / 100;
            double bmi = weight.doubleValue() / (meter * meter);

            JsonArray details = new JsonArray();
            JsonArray errors = new JsonArray();
            int[] score = new int[2]; // sum, measures given

            double calories = value(form, "CaloriesIntake");
            if (calories > 0) {
                double standard = Math.abs(height.doubleValue() - 105) * (bmi < 18.5 ? 35 : bmi < 24 ? 30 : 25);
                if (calories > standard * 1.1) {
                    add(details, score, "饮食", "偏高", 10, "今天摄入" + plain(calories) + "卡路里，高于您每天约"
                            + Math.round(standard) + "卡路里的需要，少吃油炸和甜食，多吃蔬菜。");
                } else if (calories >= standard * 0.9) {
                    add(details, score, "饮食", "适中", 20, "摄入的热量适合您的身高和体重，继续保持。");
                } else {
                    add(details, score, "饮食", "偏低", 12, "今天摄入" + plain(calories) + "卡路里，低于您每天约"
                            + Math.round(standard) + "卡路里的需要，注意按时吃饭。");
                }
            } else {
                errors.add("没有记录饮食");
            }
            double water = value(form, "DrinkingWater");
            if (water > 0) {
                if (water >= 7) {
                    add(details, score, "饮水", "充足", 20, "每天7到8杯水（约1500毫升）最合适。");
                } else if (water >= 4) {
                    add(details, score, "饮水", "略少", 12, "喝水略少，每天最好喝7到8杯水。");
                } else {
                    add(details, score, "饮水", "不足", 6, "喝水太少，每天最好喝7到8杯水，不要等口渴再喝。");
                }
            } else {
                errors.add("没有记录饮水");
            }
            double sleep = value(form, "SleepHours");
            if (sleep > 0) {
                if (sleep >= 7 && sleep <= 9) {
                    add(details, score, "睡眠", "充足", 20, "睡眠时间合适，继续保持规律作息。");
                } else if (sleep >= 6 && sleep < 7) {
                    add(details, score, "睡眠", "略少", 12, "成年人每天最好睡7到9小时。");
                } else if (sleep > 9 && sleep <= 10) {
                    add(details, score, "睡眠", "略多", 12, "睡得略多，成年人每天睡7到9小时即可。");
                } else if (sleep < 6) {
                    add(details, score, "睡眠", "不足", 6, "睡眠不足，尽量早睡，每天睡7到9小时。");
                } else {
                    add(details, score, "睡眠", "过多", 8, "睡眠过多，白天可以多活动。");
                }
            } else {
                errors.add("没有记录睡眠");
            }
            double steps = value(form, "WalkSteps");
            if (steps > 0) {
                if (steps >= 10000) {
                    add(details, score, "运动", "达标", 20, "今天走了" + plain(steps) + "步，运动量达标。");
                } else if (steps >= 6000) {
                    add(details, score, "运动", "较少", 14, "今天走了" + plain(steps) + "步，每天最好走到一万步。");
                } else {
                    add(details, score, "运动", "不足", 8, "今天走了" + plain(steps) + "步，运动不足，每天最好走到一万步。");
                }
            } else {
                errors.add("没有记录步数");
            }
            int mood = (int) value(form, "Mood");
            if (mood >= 1 && mood <= 5) {
                String[] moods = {"很差", "较差", "一般", "不错", "很好"};
                add(details, score, "心情", moods[mood - 1], mood * 4,
                        mood >= 4 ? "心情不错，保持积极乐观。" : "适当运动、和朋友聊聊天，有助于改善心情。");
            } else {
                errors.add("没有记录心情");
            }
            if (score[1] < 3) {
                return reply(false, "暂时无法进行健康评估，请至少提供三项健康数据", null);
            }
            JsonObject data = new JsonObject();
            data.add("UserName", account.get("UserName"));
            data.addProperty("TotalScore", Math.round(score[0] * 100f / (score[1] * 20)));
            data.addProperty("BMI", new BigDecimal(bmi).setScale(1, RoundingMode.HALF_UP));
            data.addProperty("BMIStatus", bmi < 18.5 ? "偏瘦" : bmi < 24 ? "正常" : bmi < 28 ? "超重" : "肥胖");
            data.add("RecommendProduct", JsonNull.INSTANCE);
            data.addProperty("isEvalationSuccess", true);
            data.add("ErrorList", errors);
            data.add("EvaDetailList", details);
            return reply(true, "", data);
        }

        private static void add(JsonArray details, int[] score, String type, String diagnosis, int points, String suggest) {
            JsonObject detail = new JsonObject();
            detail.addProperty("EvaType", type);
            detail.addProperty("Diagnosis", diagnosis);
            detail.addProperty("Suggest", suggest);
            details.add(detail);
            score[0] += points;
            score[1]++;
        }

        private static double value(Map<String, String> form, String key) {
            BigDecimal value = TextUtil.isEmpty(form.get(key)) ? null : decimal(form.get(key));
            return value == null ? 0 : value.doubleValue();
        }

        private static BigDecimal number(JsonObject account, String key) {
            JsonElement value = account.get(key);
            BigDecimal number = value == null || value.isJsonNull() ? null : decimal(value.getAsString());
            return number == null ? BigDecimal.ZERO : number;
        }

        private static String plain(double value) {
            return HealthDietService.plain(new BigDecimal(value).setScale(1, RoundingMode.HALF_UP));
        }

        private static JsonObject reply(boolean success, String message, JsonObject data) {
            JsonObject reply = new JsonObject();
            reply.addProperty("IsSuccess", success ? "true" : "false");
            reply.addProperty("ReturnMessage", message);
            reply.add("ReturnData", data == null ? JsonNull.INSTANCE : data);
            return reply;
        }
    }
}
