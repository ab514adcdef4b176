package backend;

/**
 * Seed data of the backend stand-in (see BackendStandIn): the five platforms with the path names
 * of their pages and images, the minimum unit price of each of the 29 task types, the
 * announcements, the redeem codes and the text of the served pages.
 */
final class Seed {

    /** Platform name, the path name of its pages/images, its task types as "type_name:minimum price". */
    static final String[][] PLATFORMS = {
            {"爆音", "baoyin", "爆音关注:0.5,爆音点赞:0.3,爆音评论:0.5,爆音套餐:1.0,爆音指定评论点赞:0.5,爆音指定评论回复:0.8,音乐拍同款:1.0,爆音分享:0.3"},
            {"快手", "kuaishou", "快手点赞:0.3,快手关注:0.5,快手评论:0.5,快手套餐:1.0,快手指定评论点赞:0.5,快手指定评论回复:0.8"},
            {"火山", "huoshan", "火山关注:0.5,火山点赞:0.3,火山分享:0.3,火山评论:0.5,火山套餐:1.0"},
            {"小红书", "xiaohongshu", "小红书关注:0.5,小红书点赞:0.3,小红书收藏:0.3,小红书评论:0.5,小红书套餐:1.0"},
            {"今日头条", "toutiao", "头条关注:0.5,头条点赞:0.3,头条收藏:0.3,头条评论:0.5,头条套餐:1.0"},
    };

    /** Announcements: title, content. */
    static final String[][] ANNOUNCEMENTS = {
            {"欢迎使用任务大厅", "新用户注册即有200信誉分，信誉分高于150分即可领取和发布任务。"},
            {"每日签到", "每天签到一次，信誉分加2分。"},
            {"会员特权", "开通会员后提交的任务2小时内审核，月卡20金币、季卡55金币、年卡198金币。"},
    };

    /** Redeem codes: code, membership grade granted (1 month, 2 quarter, 3 year). */
    static final String[][] REDEEM_CODES = {
            {"VIP-MONTH-0001", "1"},
            {"VIP-MONTH-0002", "1"},
            {"VIP-QUARTER-0001", "2"},
            {"VIP-YEAR-0001", "3"},
    };

    /** Membership grade 1/2/3: price in coins and length in months. */
    static final double[] GRADE_PRICE = {0, 20, 55, 198};
    static final int[] GRADE_MONTHS = {0, 1, 3, 12};

    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + body + "</body></html>";
    }

    static String coursePage(String platform, String slug) {
        return page(platform + "任务教程", "<p>1. 在任务详情中复制作品链接，打开" + platform + "完成任务要求。</p>"
                + "<p>2. 按示例图截图，在提交任务页上传截图并提交。</p>"
                + "<p>3. 发布人审核通过后，赏金自动到账。</p><img src=\"../img/" + slug + "-task.png\">");
    }

    static String bindingPage(String platform, String slug) {
        return page(platform + "绑定教程", "<p>1. 打开" + platform + "，进入个人主页。</p>"
                + "<p>2. 按示例图截取个人主页，复制主页链接。</p>"
                + "<p>3. 上传截图、粘贴链接后提交，审核通过即绑定成功。</p><img src=\"../img/" + slug + "-bind.png\">");
    }

    static final String ABOUT = page("新手指南", "<p>1. 注册登录后即可在任务大厅领取任务，信誉分高于150分才能领取和发布任务。</p>"
            + "<p>2. 领取任务后在1小时内完成并上传截图提交，发布人审核通过后赏金到账；会员2小时、普通用户24小时内未审核的任务自动通过。</p>"
            + "<p>3. 发布任务需先充值金币，发布时另收10%服务费，高级任务再乘1.3。</p>"
            + "<p>4. 每日签到信誉分加2分；绑定支付宝后可提现。</p>");

    static final String GUIDELINES = page("绑定规范", "<p>1. 每个平台只能绑定一个本人账号。</p>"
            + "<p>2. 截图须为本人账号的个人主页，清晰完整，不得修改。</p>"
            + "<p>3. 主页链接须与截图账号一致，审核不通过时请按失败原因重新绑定。</p>");

    private Seed() {
    }
}
