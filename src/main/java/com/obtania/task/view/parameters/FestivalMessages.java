/*
 * Constant greeting lists grouped by occasion. Every array holds exactly two messages, so index 0
 * or 1 is always valid. The fields are package-private, so only classes in this package read them.
 */
package com.obtania.task.view.parameters;

/**
 * Festival greetings offered by MessageContent, one list per button of MessageContentSelect.
 */
final class FestivalMessages {
	static final String[] womensDayMessages = { "三八妇女节快乐！愿你永远美丽动人。", "节日快乐，祝你天天开心！" };
	static final String[] aprilFoolsMessages = { "愚人节快乐！今天说的话可别全信哦。", "祝你愚人节被骗得开开心心！" };
	static final String[] qingmingMessages = { "清明时节，愿你平安健康。", "清明踏青，注意出行安全。" };
	static final String[] laborDayMessages = { "五一劳动节快乐，好好休息！", "劳动最光荣，祝你假期愉快！" };
	static final String[] youthDayMessages = { "五四青年节快乐，青春无悔！", "愿你永远年轻，永远热泪盈眶。" };
	static final String[] mothersDayMessages = { "母亲节快乐！妈妈，我爱您。", "祝天下所有的母亲健康长寿！" };
	static final String[] newYearMessages = { "新年快乐，万事如意！", "元旦快乐，新的一年心想事成！" };
	static final String[] springFestivalMessages = { "春节快乐，阖家幸福！", "恭喜发财，新春大吉！" };
	static final String[] lanternFestivalMessages = { "元宵节快乐，团团圆圆！", "花好月圆，祝你元宵快乐！" };
	static final String[] sleepAndPigMessages = { "早点睡觉，晚安！", "吃饱睡好，像小猪一样快乐！" };
}
