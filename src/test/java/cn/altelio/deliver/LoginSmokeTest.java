package cn.altelio.deliver;

import static org.junit.Assert.*;

import cn.altelio.deliver.utils.AppConfig;
import cn.altelio.deliver.utils.SessionUtils;
import org.junit.Test;

public class LoginSmokeTest extends ServerTest {
  @Test public void loginLeavesSession() {
    login(COURIER, PASSWORD);
    assertEquals("1001", AppConfig.profile.id);
    assertEquals("1", AppConfig.sessionKey);
    assertNotNull(SessionUtils.getPrivateKey());
  }
}
