/*
 * Reads Kafka record values as strings and maps that JSON text onto Message with fastjson. It is
 * the string-valued alternative to the FST byte-array strategy.
 */
package arp.message.kafka;

import arp.process.publish.Message;

import com.alibaba.fastjson.JSON;

import java.util.Properties;

import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.apache.kafka.common.serialization.StringDeserializer;

public class FastjsonDeserializationStrategy implements KafkaMessageDeserializationStrategy<String> {
    @Override
    public void configValueDeserializerClass(Properties props) {
        // StringDeserializer makes record values arrive as String, matching this class's type
        // parameter.
        props.put("value.deserializer", StringDeserializer.class);
    }

    @Override
    public Message deserialize(ConsumerRecord<String, String> record) throws Exception {
        return JSON.parseObject(record.value(), Message.class);
    }
}
